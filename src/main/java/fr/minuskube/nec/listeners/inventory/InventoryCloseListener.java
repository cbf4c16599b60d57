/*
 * When a player with a menu in Inventory.currentInventory closes it, empties the closed inventory
 * and then either schedules the menu's open for a later server tick or drops the player's entry,
 * after which both listeners ignore that player.
 */
package fr.minuskube.nec.listeners.inventory;

import fr.minuskube.nec.NotEnoughCrafts;
import fr.minuskube.nec.inventory.Inventory;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryCloseListener implements Listener {

	@EventHandler
	public void inventoryClose(InventoryCloseEvent e) {
		Inventory inv = Inventory.currentInventory.get(e.getPlayer());
		if(inv == null) {
			return;
		}
		
		// Cleared so the server does not hand the shown items to the player.
		e.getInventory().clear();
		
		if(inv.reopenOnClose()) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(NotEnoughCrafts.instance(), inv::open);
		} else {
			Inventory.currentInventory.remove(e.getPlayer());
		}
	}
}
