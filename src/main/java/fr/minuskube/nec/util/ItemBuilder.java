package fr.minuskube.nec.util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an ItemStack step by step.
 */
public class ItemBuilder {
	
	private ItemStack item;
	
	public ItemBuilder(Material material) {
		this.item = new ItemStack(material);
	}
	
	/**
	 * Set the display name of the item
	 * @param name
	 * @return this builder
	 */
	public ItemBuilder name(String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return this;
	}
	
	public ItemStack build() {
		return item;
	}

}
