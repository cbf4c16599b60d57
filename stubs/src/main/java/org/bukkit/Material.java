// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	/**
	 * Bukkit has far more materials.
	 */
	AIR, BARRIER, BOOK, CHEST, COAL, IRON_INGOT, IRON_ORE, LEATHER, LOG, PAPER, STICK, TORCH, WOOD;

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(" ", "_"));
		} catch(IllegalArgumentException e) {
			return null;
		}
	}
}
