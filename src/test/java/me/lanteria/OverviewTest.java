/*
 * Checks the 27-slot overview that cgui opens: which slots hold buttons or filler, that the
 * S-C-Mode button depends on permission, and where each button leads.
 */
package me.lanteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class OverviewTest extends PluginTestBase {

	@Test
	void overviewShowsTheCategoriesAndTheButtonsThePlayerMayUse() {
		Player p = join("Alex", "cgui.inv", "cgui.cm");
		p.performCommand("cgui");
		Inventory inv = p.getTopInventory();
		assertEquals("§bC-GUI", open(p));
		assertEquals(27, inv.getSize());
		// Slots 0 to 10 hold buttons, and 11 to 20 hold the filler pane named §8.
		for (int i = 0; i <= 10; i++) {
			assertNotEquals(Material.STAINED_GLASS_PANE, inv.getItem(i).getType(), "slot " + i);
		}
		for (int i = 11; i <= 20; i++) {
			assertEquals("§8", name(inv.getItem(i)));
		}
		assertEquals("§b§b§bS-C-Mode", name(inv.getItem(24)));
		assertEquals("§cTrashcan", name(inv.getItem(25)));
		assertEquals("§cClose", name(inv.getItem(26)));

		Player without = join("Bob", "cgui.all");
		without.performCommand("cgui");
		// cgui.all alone leaves slot 24 as a pane, so the S-C-Mode button takes cgui.cm.
		assertEquals(Material.STAINED_GLASS_PANE, without.getTopInventory().getItem(24).getType());

		Player refused = join("Eve");
		refused.performCommand("cgui");
		// Without permission nothing opens, and the refusal is the last message.
		assertNull(open(refused));
		assertEquals("§cS-C-GUI | §4KEINE BERECHTIGUNG!", last(refused));
	}

	@Test
	void overviewButtonsOpenTheirPagesAndCloseTheMenu() {
		Player p = join("Alex", "cgui.all", "cgui.cm", "cgui.tk");
		int[] slots = { 2, 6, 10, 25 };
		String[] titles = { "§bC-GUI §cRedstone <1/3>", "§bC-GUI §7Tools", "§bC-GUI §eSpecial", "§bC-GUI §7Trashcan" };
		for (int i = 0; i < slots.length; i++) {
			// Each button click replaces the overview, so it is reopened before every button.
			p.performCommand("cgui");
			assertTrue(server.click(p, slots[i]).isCancelled());
			assertEquals(titles[i], open(p));
		}
		p.performCommand("cgui");
		assertTrue(server.click(p, 11).isCancelled());
		// A click on filler and a click on slot 4 are both cancelled and leave the overview open.
		assertTrue(server.click(p, 4).isCancelled());
		assertEquals("§bC-GUI", open(p));
		server.click(p, 24);
		// Slot 24 enters the mode, which turns flight on. Slot 26 closes the menu.
		assertTrue(p.getAllowFlight());
		server.click(p, 26);
		assertNull(open(p));
	}
}
