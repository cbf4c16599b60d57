/*
 * Drives the two menu listeners by opening menus, firing click events at raw slots and closing
 * views, then checks cancellation, which cell callback ran, what the player sees after a tick, and
 * whether Inventory.currentInventory forgets or reopens the menu.
 */
package fr.minuskube.nec.listeners.inventory;

import static org.bukkit.event.inventory.InventoryAction.*;
import static org.junit.Assert.*;

import fr.minuskube.nec.inventory.ClickableItem;
import fr.minuskube.nec.inventory.Inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Server;

public class MenuListenersTest {
	
	private static PluginCommand craft;
	private Server.Human player = new Server.Human();
	
	@BeforeClass
	public static void enable() throws Exception {
		craft = Server.load(MenuListenersTest.class.getClassLoader()).getCommand("craft");
	}
	
	/** A chest menu showing the item in row 1, column 2, which is slot 11. */
	private Inventory menu(ItemStack item, ClickableItem.InvClickable clickable) {
		Inventory menu = new Inventory("Menu", 27, player) {
			@Override
			public void init() {}
		};
		menu.setItem(1, 2, new ClickableItem(item, clickable));
		menu.open();
		return menu;
	}
	
	private InventoryClickEvent click(int slot, InventoryAction action) {
		InventoryClickEvent e = new InventoryClickEvent(player.getOpenInventory(), slot, action);
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}
	
	@Test
	public void clickReachesCellOfSlot() {
		List<Integer> clicked = new ArrayList<>();
		menu(new ItemStack(Material.COAL), e -> clicked.add(e.getRawSlot()));
		assertTrue(click(11, PICKUP_ALL).isCancelled());
		// Slot 12 holds no cell, so that click is cancelled but calls nothing, which leaves only
		// 11 recorded.
		assertTrue(click(12, PICKUP_ALL).isCancelled());
		assertEquals(Arrays.asList(11), clicked);
	}
	
	@Test
	public void dropAllOpensRecipe() {
		craft.execute(player, "craft", new String[] {"torch"});
		assertTrue(click(4, DROP_ALL_SLOT).isCancelled());
		assertEquals("WORKBENCH Crafting 1=COAL:0 4=STICK:0", Server.show(player.getOpenInventory()));
		// The torch grid stays until a tick passes, so the stick's recipe opens through the
		// scheduler and not within the click.
		Server.tick();
		assertEquals("WORKBENCH Crafting 1=WOOD:0 4=WOOD:0", Server.show(player.getOpenInventory()));
		
		ItemStack stick = new ItemStack(Material.STICK, 1, (short) 3);
		menu(stick, ClickableItem.InvClickable.EMPTY);
		click(11, PICKUP_ALL);
		assertEquals("CHEST Menu 11=STICK:3", Server.show(player.getOpenInventory()));
		// Drop-all on a cell with the EMPTY callback still opens the stick recipe, even though the
		// stack's durability 3 differs from the recipe result's 0.
		click(11, DROP_ALL_SLOT);
		Server.tick();
		assertEquals("WORKBENCH Crafting 1=WOOD:0 4=WOOD:0", Server.show(player.getOpenInventory()));
		// The stack handed to the menu keeps durability 3, so the recipe lookup leaves it
		// unchanged.
		assertEquals(3, stick.getDurability());
	}
	
	@Test
	public void closeForgetsOrReopens() {
		craft.execute(player, "craft", new String[] {"torch"});
		org.bukkit.inventory.Inventory view = player.getOpenInventory().getTopInventory();
		player.closeInventory();
		// Without reopenOnClose the entry is removed, and the closed view's slot 1, which showed
		// coal, is now empty.
		assertFalse(Inventory.currentInventory.containsKey(player));
		assertNull(view.getItem(1));
		
		new Inventory("Menu", 9, player) {
			@Override
			public void init() {
				reopenOnClose = true;
			}
		}.open();
		player.closeInventory();
		// The menu is back only after a tick, since the close listener schedules open instead of
		// calling it.
		Server.tick();
		assertEquals("CHEST Menu", Server.show(player.getOpenInventory()));
	}
}
