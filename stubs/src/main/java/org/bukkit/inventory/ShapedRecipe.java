// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private final Map<Character, ItemStack> ingredients = new HashMap<>();
	private String[] rows;

	public ShapedRecipe(ItemStack result) { this.result = result; }
	public ItemStack getResult() { return result.clone(); }
	public String[] getShape() { return rows.clone(); }
	public ShapedRecipe setIngredient(char key, Material ingredient) { return setIngredient(key, ingredient, 0); }

	/**
	 * Shape and keys go unchecked here; Bukkit demands one to three rows of one to three
	 * characters, and keys found in them.
	 */
	public ShapedRecipe shape(String... shape) {
		rows = shape;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient, int raw) {
		ingredients.put(key, new ItemStack(ingredient, 1, (short) (raw == -1 ? Short.MAX_VALUE : raw)));
		return this;
	}

	public Map<Character, ItemStack> getIngredientMap() {
		Map<Character, ItemStack> copy = new HashMap<>();
		ingredients.forEach((key, item) -> copy.put(key, item.clone()));
		return copy;
	}
}
