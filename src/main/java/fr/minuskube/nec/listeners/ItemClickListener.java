package fr.minuskube.nec.listeners;

import fr.minuskube.nec.NotEnoughCrafts;
import fr.minuskube.nec.inventory.inv.InvCraft;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ItemClickListener implements Listener {

	@EventHandler
	public void inventoryClick(InventoryClickEvent e) {
		// Only the drop-all-from-slot action opens the recipe view.
		if(e.getAction() != InventoryAction.DROP_ALL_SLOT) {
			return;
		}
		
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
			return;
		}
		
		// Cloned so InvCraft's durability reset leaves the player's item unchanged; opened on the
		// next tick, as the view must not change during the click.
		InvCraft inv = new InvCraft((Player) e.getWhoClicked(), e.getCurrentItem().clone());
		Bukkit.getScheduler().scheduleSyncDelayedTask(NotEnoughCrafts.instance(), inv::open);
		
		((Player) e.getWhoClicked()).updateInventory();
		
		// Cancelled so the stack is not dropped.
		e.setCancelled(true);
	}
}
