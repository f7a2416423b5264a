// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/** The 36 slots a player carries: 0 to 8 are the hotbar. */
public class PlayerInventory extends Inventory {

	public PlayerInventory(Player holder) {
		super(holder, 36, "container.inventory");
	}
}
