package me.lanteria.APIS;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds items from their numeric id, for the pages whose items are given that way.
 */
public class ItemCreator {

	@SuppressWarnings("deprecation")
	public static ItemStack CreateItemwithID(int id, int subid, int amount, String name, List<String> lore) {
		// Lookup by numeric id is deprecated in Bukkit, hence the suppression; subid is cast to
		// short as the data value.
		ItemStack item = new ItemStack(Material.getMaterial(id), amount, (short) subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		if (lore != null) {
			meta.setLore(lore);
		}
		item.setItemMeta(meta);
		return item;
	}
}
