/*
 * Turns the stream of UpdateEvents into per-interval refreshes of open menus. Only MILLI events
 * drive it: each one checks every UpdateType against its own last-fire time in lastTime and calls
 * update(type) on every menu in the shared Inventory.currentInventory map.
 */
package fr.minuskube.nec.inventory;

import fr.minuskube.nec.updater.UpdateType;
import fr.minuskube.nec.updater.event.UpdateEvent;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class InventoryUpdater implements Listener {
	
	private Map<UpdateType, Long> lastTime = new HashMap<>();
	
	@EventHandler
	public void update(UpdateEvent e) {
		if(e.getType() != UpdateType.MILLI) {
			return;
		}
		
		for(UpdateType type : UpdateType.values()) {
			// The first check seeds the timestamp, so a type first fires after one full interval,
			// not at once.
			if(!lastTime.containsKey(type)) {
				lastTime.put(type, System.currentTimeMillis());
			}
			
			// Strict comparison: with getTime() 1000 and a last fire at t=0, the first check after
			// t=1000 fires.
			if(System.currentTimeMillis() - lastTime.get(type) > type.getTime()) {
				for(Player p : Inventory.currentInventory.keySet()) {
					Inventory current = Inventory.currentInventory.get(p);
					
					if(current == null) {
						continue;
					}
					
					current.update(type);
				}
				lastTime.put(type, System.currentTimeMillis());
			}
		}
	}
}
