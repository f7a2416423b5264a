// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/** Breaks the block as a player's tool would: it becomes AIR. */
	public boolean breakNaturally() {
		// Nothing is dropped here; Bukkit's breakNaturally also drops the block's items.
		boolean was = type != Material.AIR;
		type = Material.AIR;
		return was;
	}
}
