/*
 * Starts the plugin: on enable it stores itself in a static field, registers the inventory updater
 * and the click and close listeners, binds the craft command and creates an Updater.
 */
package fr.minuskube.nec;

import fr.minuskube.nec.inventory.InventoryUpdater;
import fr.minuskube.nec.listeners.ItemClickListener;
import fr.minuskube.nec.listeners.cmd.CraftCommand;
import fr.minuskube.nec.listeners.inventory.InventoryClickListener;
import fr.minuskube.nec.listeners.inventory.InventoryCloseListener;
import fr.minuskube.nec.updater.Updater;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class NotEnoughCrafts extends JavaPlugin {
	
	private static NotEnoughCrafts instance;
	
	@Override
	public void onEnable() {
		// Set before anything else so listeners and scheduled tasks can call instance() from here
		// on.
		instance = this;

		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new InventoryUpdater(), this);

		pm.registerEvents(new InventoryClickListener(), this);
		pm.registerEvents(new InventoryCloseListener(), this);
		
		pm.registerEvents(new ItemClickListener(), this);
		
		// Requires "craft" to be declared in the plugin description, otherwise getCommand yields
		// null.
		getCommand("craft").setExecutor(new CraftCommand());
		
		new Updater(this);
	}
	
	/**
	 * Get the instance of the plugin
	 * @return Instance of the plugin
	 */
	public static NotEnoughCrafts instance() {
		// Null until onEnable has run.
		return instance;
	}

}
