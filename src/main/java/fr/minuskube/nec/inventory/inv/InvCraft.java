/*
 * Builds a display-only view of how an item is obtained. init takes the first Bukkit recipe for
 * the item and lays it into items: a 3x3 grid for shaped or shapeless recipes, a 1x3 row for
 * furnace recipes, or a single barrier when there is none. Inventory.open then renders by type.
 * Every entry gets the EMPTY click handler.
 */
package fr.minuskube.nec.inventory.inv;

import fr.minuskube.nec.inventory.ClickableItem;
import fr.minuskube.nec.inventory.Inventory;
import fr.minuskube.nec.util.CC;
import fr.minuskube.nec.util.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

public class InvCraft extends Inventory {
	
	private ItemStack item;
	
	public InvCraft(Player player, ItemStack item) {
		super("Craft", 9, player);
		
		this.item = item;
		// Default view type; the furnace branch of init overrides it.
		this.type = InventoryType.CRAFTING;
	}

	@Override
	public void init() {
		// A lookup that finds nothing is retried with durability 0. This mutates the passed item,
		// so callers hand in a fresh or cloned stack.
		if(Bukkit.getRecipesFor(item) == null || Bukkit.getRecipesFor(item).isEmpty()) {
			if(item.getDurability() != 0) {
				item.setDurability((short) 0);
			}
			
			if(Bukkit.getRecipesFor(item) == null || Bukkit.getRecipesFor(item).isEmpty()) {
				// Centre cell [1][1], which open places in workbench slot 1*3+1+1 = 5.
				items = new ClickableItem[3][3];
				items[1][1] = new ClickableItem(new ItemBuilder(Material.BARRIER)
						.name(CC.red + "" + CC.bold + "No Craft for this item !")
						.build(), ClickableItem.InvClickable.EMPTY);
				return;
			}
		}
		// Only the first recipe is shown.
		Recipe recipe = Bukkit.getRecipesFor(item).get(0);
		if(recipe instanceof ShapedRecipe) {
			ShapedRecipe r = (ShapedRecipe) recipe;
			
			this.type = InventoryType.CRAFTING;
			items = new ClickableItem[3][3];
			
			int row = 0;
			int column = 0;
			// Each shape string is one grid row. Characters with no ingredient (such as spaces)
			// leave a null cell, which open skips.
			for(int s = 0; s < r.getShape().length; s ++) {
				String sh = r.getShape()[s];
				for(int c = 0; c < sh.length(); c ++) {
					char ch = sh.charAt(c);
					if(r.getIngredientMap().containsKey(ch) && r.getIngredientMap().get(ch) != null) {
						ItemStack is = r.getIngredientMap().get(ch);
						// Short.MAX_VALUE is the data value that matches any variant. Setting it
						// to 0 shows a concrete item instead.
						if(is.getDurability() == Short.MAX_VALUE /* Durability of wildcart */) {
							is.setDurability((short) 0);
						}
						items[row][column] = new ClickableItem(is, ClickableItem.InvClickable.EMPTY);
					}
					column ++;
				}
				row ++;
				column = 0;
			}
		} else if(recipe instanceof ShapelessRecipe) {
			ShapelessRecipe r = (ShapelessRecipe) recipe;
			
			this.type = InventoryType.CRAFTING;
			items = new ClickableItem[3][3];
			
			int row = 0;
			int column = 0;
			// Fills cells row by row: the fourth ingredient lands in [1][0].
			for(ItemStack is : r.getIngredientList()) {
				if(is.getDurability() == Short.MAX_VALUE /* Durability of wildcart */) {
					is.setDurability((short) 0);
				}
				items[row][column] = new ClickableItem(is, ClickableItem.InvClickable.EMPTY);
				column ++;
				if(column >= 3) {
					row ++;
					column = 0;
				}
			}
			return;
		} else if(recipe instanceof FurnaceRecipe) {
			// The title is changed here because open uses it to create the furnace inventory.
			this.type = InventoryType.FURNACE;
			this.title = "Smelt";
			// open uses the column as the furnace slot. The input goes in slot 0 and the result in
			// slot 2, and fuel slot 1 is left empty.
			items = new ClickableItem[1][3];
			
			FurnaceRecipe r = (FurnaceRecipe) recipe;
			
			ItemStack input = r.getInput();
			if(input.getDurability() == Short.MAX_VALUE /* Durability of wildcart */) {
				input.setDurability((short) 0);
			}
			
			ItemStack result = r.getResult();
			if(result.getDurability() == Short.MAX_VALUE /* Durability of wildcart */) {
				result.setDurability((short) 0);
			}
			
			items[0][0] = new ClickableItem(input, ClickableItem.InvClickable.EMPTY);
			items[0][2] = new ClickableItem(result, ClickableItem.InvClickable.EMPTY);
		}
	}

}
