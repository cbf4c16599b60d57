// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {
	private final ItemStack result;
	private final List<ItemStack> ingredients = new ArrayList<>();

	public ShapelessRecipe(ItemStack result) { this.result = result; }
	public ItemStack getResult() { return result.clone(); }

	/**
	 * No limit here; Bukkit refuses more than nine ingredients.
	 */
	public ShapelessRecipe addIngredient(Material ingredient) {
		ingredients.add(new ItemStack(ingredient));
		return this;
	}

	public List<ItemStack> getIngredientList() {
		List<ItemStack> copy = new ArrayList<>();
		ingredients.forEach(item -> copy.add(item.clone()));
		return copy;
	}
}
