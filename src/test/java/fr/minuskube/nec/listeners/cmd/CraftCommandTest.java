/*
 * Loads the plug-in once through standin.Server, runs the craft command for a player and compares
 * the menu it opens, as rendered by Server.show, with the expected type, title and filled slots;
 * the cases cover shaped, shapeless and furnace recipes, durability, and refused senders and
 * arguments.
 */
package fr.minuskube.nec.listeners.cmd;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Server;

public class CraftCommandTest {
	
	private static PluginCommand craft;
	private Server.Human player = new Server.Human();
	
	@BeforeClass
	public static void enable() throws Exception {
		craft = Server.load(CraftCommandTest.class.getClassLoader()).getCommand("craft");
	}
	
	private String craft(String... args) {
		craft.execute(player, "craft", args);
		return Server.show(player.getOpenInventory());
	}
	
	@Test
	public void shapedRecipeOnGrid() {
		assertEquals("WORKBENCH Crafting 1=WOOD:0 2=WOOD:0 3=WOOD:0 4=WOOD:0 6=WOOD:0 7=WOOD:0 8=WOOD:0 9=WOOD:0", craft("chest"));
		ShapedRecipe chest = (ShapedRecipe) Bukkit.getRecipesFor(new ItemStack(Material.CHEST)).get(0);
		// The recipe keeps the wildcard Short.MAX_VALUE from setIngredient with -1, so the WOOD:0
		// shown above comes from the command.
		assertEquals(Short.MAX_VALUE, chest.getIngredientMap().get('#').getDurability());
	}
	
	@Test
	public void shapelessRecipeRowByRow() {
		// Four ingredients fill slots 1 to 4 of the three-wide grid, which puts the leather first
		// in the second row.
		assertEquals("WORKBENCH Crafting 1=PAPER:0 2=PAPER:0 3=PAPER:0 4=LEATHER:0", craft("book"));
	}
	
	@Test
	public void furnaceRecipe() {
		assertEquals("FURNACE Smelt 0=IRON_ORE:0 2=IRON_INGOT:0", craft("iron_ingot"));
	}
	
	@Test
	public void durabilityChoosesRecipe() {
		assertEquals("WORKBENCH Crafting 1=LOG:2", craft("wood", "2"));
		// The stick's only recipe yields durability 0, yet asking for durability 7 still shows it.
		assertEquals("WORKBENCH Crafting 1=WOOD:0 4=WOOD:0", craft("stick", "7"));
		assertEquals("WORKBENCH Crafting 5=BARRIER:0 \"§c§lNo Craft for this item !\"", craft("barrier"));
	}
	
	@Test
	public void mistakesAreAnswered() {
		List<String> console = new ArrayList<>();
		// The method reference acts as a CommandSender that is not a Player, so the command
		// refuses it.
		craft.execute(console::add, "craft", new String[] {"torch"});
		assertEquals(Arrays.asList("§cOnly players can execute this command."), console);
		
		String syntax = "§4Syntax: §c/craft <item_name> [durability]";
		String durability = "§cThe durability is not correct, it should be a number.";
		// Each case leaves no menu open; the messages are checked afterwards in order, and 40000,
		// which is past the short limit 32767, is refused like abc.
		for(String[] args : new String[][] {{}, {"a", "b", "c"}, {"nothing_here"}, {"stick", "abc"}, {"stick", "40000"}}) {
			assertEquals("none", craft(args));
		}
		assertEquals(Arrays.asList(syntax, syntax, "§cThe item §4nothing_here§c doesn't exist.", durability, durability), player.told);
	}
}
