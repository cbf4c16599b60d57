// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;

public final class Bukkit {
	/**
	 * Holds only recipes added through addRecipe; a real server also has its built-in ones.
	 */
	private static final List<Recipe> recipes = new ArrayList<>();

	public static PluginManager getPluginManager() { return Server.SERVER; }
	public static BukkitScheduler getScheduler() { return Server.SERVER; }
	public static boolean addRecipe(Recipe recipe) { return recipes.add(recipe); }

	public static List<Recipe> getRecipesFor(ItemStack item) {
		List<Recipe> found = new ArrayList<>();
		for(Recipe r : recipes) {
			ItemStack result = r.getResult();
			if(result.getType() == item.getType() && (item.getDurability() == -1 || result.getDurability() == item.getDurability())) {
				found.add(r);
			}
		}
		return found;
	}

	/**
	 * The owner is dropped here, while Bukkit makes it the holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Server.Inv(InventoryType.CHEST, size, title); }
	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) { return new Server.Inv(type, type.getDefaultSize(), title); }
}
