/*
 * Cancels each click by a player who has a menu in Inventory.currentInventory, then, for a click
 * in the top inventory, calls the InvClickable of every grid cell whose computed slot equals the
 * raw slot.
 */
package fr.minuskube.nec.listeners.inventory;

import fr.minuskube.nec.inventory.ClickableItem;
import fr.minuskube.nec.inventory.Inventory;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryClickListener implements Listener {

	@EventHandler
	public void inventoryClick(InventoryClickEvent e) {
		Inventory inv = Inventory.currentInventory.get(e.getWhoClicked());
		if(inv == null) {
			return;
		}
		
		// Nothing can be taken out of a menu.
		e.setCancelled(true);
		
		// A raw slot at or past the top inventory's size lies in the player's own inventory, so
		// the click stays cancelled but reaches no cell.
		if(e.getRawSlot() >= e.getInventory().getSize()) {
			return;
		}
		
		InventoryType type = e.getInventory().getType();
		ClickableItem[][] items = inv.getItems();
		for(int row = 0; row < items.length; row ++) {
			for(int column = 0; column < items[row].length; column ++) {
				ClickableItem ci = items[row][column];
				// The slot where Inventory.open shows this cell; a furnace shows row 0 alone.
				int slot = type == InventoryType.WORKBENCH ? row * 3 + column + 1
						: type == InventoryType.FURNACE ? (row == 0 ? column : -1) : row * 9 + column;
				
				// Row 1, column 2 matches raw slot 11 in a chest and raw slot 6 on a workbench.
				if(slot == e.getRawSlot() && ci != null && ci.getClickable() instanceof ClickableItem.InvClickable) {
					((ClickableItem.InvClickable) ci.getClickable()).click(e);
				}
			}
		}
	}
}
