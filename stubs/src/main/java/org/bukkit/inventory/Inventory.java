// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
	int getSize();
	InventoryType getType();
	String getTitle();
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	void clear();
}
