package fr.minuskube.nec.inventory;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Pairs a displayed ItemStack with its click handler. The item may be null; Inventory.open skips
 * such slots.
 */
public class ClickableItem {
	
	private Clickable c;
	private ItemStack item;
	
	/**
	 * Generate a new Clickable item
	 * @param item
	 * @param c
	 */
	public ClickableItem(ItemStack item, Clickable c) {
		this.item = item;
		this.c = c;
	}
	
	/**
	 * Create a copy of a Clickable item
	 * @param ci
	 */
	public ClickableItem(ClickableItem ci) {
		// Shallow copy: both objects share the same ItemStack and Clickable, so changes to the
		// stack show in both.
		this.item = ci.item;
		this.c = ci.c;
	}
	
	/**
	 * Get the ItemStack of clickable item
	 * @return the item
	 */
	public ItemStack getItem() {
		return item;
	}

	/**
	 * Set the ItemStack of the clickable item
	 * @param item
	 */
	public void setItem(ItemStack item) {
		this.item = item;
	}
	
	/**
	 * Get the Clickable of the clickable item
	 * @return the clickable
	 */
	public Clickable getClickable() {
		return c;
	}

	/**
	 * Set the Clickable of the clickable item
	 * @param c
	 */
	public void setClickable(Clickable c) {
		this.c = c;
	}

	/**
	 * Marker type; the subinterfaces decide whether the handler gets an inventory click or a
	 * player interaction.
	 */
	public static interface Clickable {}
	public static interface InvClickable extends Clickable {
		public void click(InventoryClickEvent e);
		
		/**
		 * No-op handler for slots that are only displayed.
		 */
		public static InvClickable EMPTY = new InvClickable() {
			@Override
			public void click(InventoryClickEvent e) {}
		};
	}
	public static interface InteractClickable extends Clickable {
		public void click(PlayerInteractEvent e);
		
		public static InteractClickable EMPTY = new InteractClickable() {
			@Override
			public void click(PlayerInteractEvent e) {}
			
		};
	}
}
