/*
 * Sets up the cgui-tr page. Its eight transport items fill slots 0 to 7, and slot 8 gets the
 * filler pane.
 */
package me.lanteria.INV.transportation;

import me.lanteria.APIS.ItemPage;

import org.bukkit.Material;

/**
 * Command and click listener for the Transportation page.
 */
public class tr extends ItemPage {

	public tr() {
		// Only slots below the item count give items, so slot 8 gives nothing.
		super("cgui-tr", "§bC-GUI §7Transportation", "cgui.tr.all",
				new Material[] { Material.POWERED_RAIL, Material.DETECTOR_RAIL, Material.RAILS, Material.ACTIVATOR_RAIL,
						Material.MINECART, Material.SADDLE, Material.BOAT, Material.CARROT_STICK },
				new String[] { "Powered Rail", "Detector Rail", "Rail", "Activator Rail", "Minecart", "Saddle", "Boat",
						"Carrot on a Stick" });
	}
}
