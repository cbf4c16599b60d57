// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe implements Recipe {
	private final ItemStack result;
	private final ItemStack input;

	public FurnaceRecipe(ItemStack result, Material source) {
		this.result = result;
		input = new ItemStack(source);
	}

	public ItemStack getInput() { return input.clone(); }
	public ItemStack getResult() { return result.clone(); }
}
