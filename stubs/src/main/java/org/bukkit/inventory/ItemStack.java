// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Material type;
	private short durability;
	private String name;

	public ItemStack(Material type) { this.type = type; }
	/**
	 * The amount is dropped here, while Bukkit keeps it as the stack size.
	 */
	public ItemStack(Material type, int amount, short damage) { this(type); durability = damage; }
	public Material getType() { return type; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }

	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, 1, durability);
		copy.name = name;
		return copy;
	}

	public ItemMeta getItemMeta() {
		return new ItemMeta() {
			private String displayName = name;

			public String getDisplayName() { return displayName; }
			public void setDisplayName(String name) { displayName = name; }
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		name = meta.getDisplayName();
		return true;
	}
}
