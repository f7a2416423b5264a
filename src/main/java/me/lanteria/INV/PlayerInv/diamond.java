package me.lanteria.INV.PlayerInv;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The navigator: a right click with the named diamond in hand opens the overview, as a click on it
 * in an inventory or a drop already does in Main.
 */
public class diamond implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// A null item and missing meta or name are ruled out before the name is read.
		if (e.getItem() == null || !e.getItem().getType().equals(Material.DIAMOND) || !e.getItem().hasItemMeta()
				|| !e.getItem().getItemMeta().hasDisplayName()) {
			return;
		}
		// The name, colour codes included, matches ignoring case, and cgui.item is needed as well.
		if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§bC-GUI§b§b") && p.hasPermission("cgui.item")) {
			e.setCancelled(true);
			p.performCommand("cgui");
		}
	}
}
