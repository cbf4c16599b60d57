package fr.minuskube.nec.updater;

import fr.minuskube.nec.updater.event.UpdateEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Calls an UpdateEvent of type MILLI on every tick.
 */
public class Updater implements Runnable {
	
	public Updater(Plugin plugin) {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, 0, 1);
	}
	
	@Override
	public void run() {
		Bukkit.getPluginManager().callEvent(new UpdateEvent(UpdateType.MILLI));
	}

}
