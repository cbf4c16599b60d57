// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private static final HandlerList handlers = new HandlerList();
	private final InventoryView view;
	private final int rawSlot;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, InventoryAction action) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.action = action;
	}

	public InventoryAction getAction() { return action; }
	/**
	 * Reads only the top inventory, so lower slots give null; Bukkit reads them through the view.
	 */
	public ItemStack getCurrentItem() { return getInventory().getItem(rawSlot); }
	public HumanEntity getWhoClicked() { return view.getPlayer(); }
	public int getRawSlot() { return rawSlot; }
	public Inventory getInventory() { return view.getTopInventory(); }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	public HandlerList getHandlers() { return handlers; }
}
