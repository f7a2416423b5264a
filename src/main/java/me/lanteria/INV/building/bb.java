/*
 * Sets up the cgui-bb page, whose nine building blocks sit in slots 0 to 8.
 */
package me.lanteria.INV.building;

import me.lanteria.APIS.ItemPage;

import org.bukkit.Material;

/**
 * Command and click listener for the Building Blocks page.
 */
public class bb extends ItemPage {

	public bb() {
		// names[i] labels items[i], so every material needs a name at its index.
		super("cgui-bb", "§bC-GUI §7Building Blocks", "cgui.bb.all",
				new Material[] { Material.STONE, Material.GRASS, Material.DIRT, Material.COBBLESTONE, Material.WOOD,
						Material.SAND, Material.GRAVEL, Material.LOG, Material.BRICK },
				new String[] { "Stone", "Grass Block", "Dirt", "Cobblestone", "Wood Planks", "Sand", "Gravel", "Wood",
						"Bricks" });
	}
}
