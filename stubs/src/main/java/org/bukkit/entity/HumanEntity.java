// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity {
	InventoryView openInventory(Inventory inventory);
	InventoryView openWorkbench(Location location, boolean force);
	void closeInventory();
	InventoryView getOpenInventory();
}
