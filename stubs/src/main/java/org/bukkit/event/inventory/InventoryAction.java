// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

public enum InventoryAction { DROP_ALL_SLOT, PICKUP_ALL }
