/*
 * Sets up the cgui-dc page, whose nine decoration blocks fill slots 0 to 8 and are handed out 64
 * at a time.
 */
package me.lanteria.INV.decoration;

import me.lanteria.APIS.ItemPage;

import org.bukkit.Material;

/**
 * Command and click listener for the Decoration Blocks page.
 */
public class dc extends ItemPage {

	public dc() {
		// Each name labels the material at the same index.
		super("cgui-dc", "§bC-GUI §7Decoration Blocks", "cgui.dc.all",
				new Material[] { Material.SAPLING, Material.LEAVES, Material.WEB, Material.DEAD_BUSH, Material.YELLOW_FLOWER,
						Material.RED_ROSE, Material.BROWN_MUSHROOM, Material.RED_MUSHROOM, Material.TORCH },
				new String[] { "Sapling", "Leaves", "Cobweb", "Dead Bush", "Dandelion", "Poppy", "Brown Mushroom",
						"Red Mushroom", "Torch" });
	}
}
