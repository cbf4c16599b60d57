/*
 * Opens a menu whose update records its argument, then expects a tick right after open to pass it
 * nothing and a tick after a 5 ms sleep to pass exactly one MILLI.
 */
package fr.minuskube.nec.updater;

import static org.junit.Assert.*;

import fr.minuskube.nec.inventory.Inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import standin.Server;

public class UpdaterTest {
	
	@Test
	public void openMenuUpdatedEachMilli() throws Exception {
		Server.load(UpdaterTest.class.getClassLoader());
		List<UpdateType> updates = new ArrayList<>();
		new Inventory("Menu", 9, new Server.Human()) {
			@Override
			public void init() {}
			
			@Override
			public void update(UpdateType type) {
				updates.add(type);
			}
		}.open();
		
		Server.tick();
		assertEquals(Arrays.asList(), updates);
		Thread.sleep(5);
		Server.tick();
		assertEquals(Arrays.asList(UpdateType.MILLI), updates);
	}
}
