/*
 * Carries one UpdateType to listeners; getHandlers and the static getHandlerList return the same
 * shared HandlerList, the pair that Bukkit's event system looks for on each event class.
 */
package fr.minuskube.nec.updater.event;

import fr.minuskube.nec.updater.UpdateType;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called by the Updater on each tick.
 */
public class UpdateEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	
	private UpdateType type;
	
	public UpdateEvent(UpdateType type) {
		this.type = type;
	}
	
	public UpdateType getType() {
		return type;
	}
	
	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}

}
