package fr.minuskube.nec.inventory;

import fr.minuskube.nec.updater.UpdateType;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryView;

/**
 * Base menu: subclasses fill items in init(), and open() copies the grid into a Bukkit inventory.
 * Rows are 9 wide unless init() replaces the array.
 */
public abstract class Inventory implements Listener {
	
	protected String title;
	protected ClickableItem[][] items;
	protected int size;
	protected Player player;
	protected short page = 1;
	protected InventoryType type;
	protected boolean reopenOnClose = false;
	protected org.bukkit.inventory.Inventory bukkitInventory;
	
	/**
	 * Define the current inventories.
	 */
	public static Map<Player, Inventory> currentInventory = new HashMap<Player, Inventory>();
	
	/**
	 * Initialize a new Inventory
	 * 
	 * @param title
	 * @param size
	 * @param player
	 */
	public Inventory(String title, int size, Player player) {
		this.title = title;
		this.size = size;
		this.player = player;
		// size must be a multiple of 9; e.g. 27 gives 3 rows of 9.
		items = new ClickableItem[size / 9][9];
	}
	
	/**
	 * Initialize the contents of the menu
	 */
	public abstract void init();
	
	/**
	 * Update the menu in specified UpdateType
	 * @param type
	 */
	public void update(UpdateType type) {}
	
	/**
	 * Open a inventory for the specified player
	 */
	public org.bukkit.inventory.Inventory open() {
		// Runs first so the subclass can still change type, title and items before anything is
		// built.
		init();
		
		org.bukkit.inventory.Inventory inv = null;
		
		if(type == null) {
			inv = Bukkit.createInventory(null, this.size, title);
			
			for(int row = 0; row < items.length; row ++) {
				ClickableItem[] columns = items[row];
				for(int column = 0; column < columns.length; column ++) {
					ClickableItem ci = items[row][column];
					
					if(ci == null || ci.getItem() == null || ci.getItem().getType() == Material.AIR) {
						continue;
					}
					
					// Chest slots run row by row; row 2, column 4 lands in slot 22.
					inv.setItem(row * 9 + column, ci.getItem());
				}
			}
			
			player.openInventory(inv);
		} else if(type == InventoryType.CRAFTING) {
			// Opens the view itself, so this branch does not call openInventory.
			InventoryView view = player.openWorkbench(null, true);
			inv = view.getTopInventory();
			
			// Grid slots run 1 to 9 row by row; row 1, column 2 lands in slot 6.
			for(int row = 0; row < items.length; row ++) {
				ClickableItem[] columns = items[row];
				for(int column = 0; column < columns.length; column ++) {
					ClickableItem ci = items[row][column];
					
					if(ci == null || ci.getItem() == null || ci.getItem().getType() == Material.AIR) {
						continue;
					}
					
					// Slot 0 of the workbench is the result slot
					inv.setItem(row * 3 + column + 1, ci.getItem());
				}
			}
		} else if(type == InventoryType.FURNACE) {
			inv = Bukkit.createInventory(null, InventoryType.FURNACE, title);
			
			for(int row = 0; row < items.length; row ++) {
				ClickableItem[] columns = items[row];
				for(int column = 0; column < columns.length; column ++) {
					ClickableItem ci = items[row][column];
					
					if(ci == null || ci.getItem() == null || ci.getItem().getType() == Material.AIR) {
						continue;
					}
					
					// The row is ignored and the column alone is the slot, so in InvCraft column 0
					// is the input and column 2 the result slot.
					inv.setItem(column, ci.getItem());
				}
			}
			
			player.openInventory(inv);
		}
		
		bukkitInventory = inv;
		currentInventory.put(player, this);
		
		return inv;
	}
	
	/**
	 * Get the title of the inventory
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set the title of the inventory
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Get the size of the inventory (multiple of 9)
	 * @return the size
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Set the size (mutiple of 9)
	 * @param size
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Get items in the inventory
	 * @return the items
	 */
	public ClickableItem[][] getItems() {
		return items;
	}

	/**
	 * Set the items in the inventory
	 * @param items the items
	 */
	public void setItems(ClickableItem[][] items) {
		this.items = items;
	}
	
	/**
	 * Set an item in specific row and column
	 * @param row
	 * @param column
	 * @param item
	 */
	public void setItem(int row, int column, ClickableItem item) {
		this.items[row][column] = item;
	}
	
	/**
	 * Return the current page
	 * @return the page
	 */
	public short getPage() {
		return page;
	}

	/**
	 * Set the current page of the inventory
	 * @param page
	 */
	public void setPage(short page) {
		this.page = page;
	}

	public boolean reopenOnClose() {
		return reopenOnClose;
	}

}
