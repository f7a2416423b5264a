/*
 * Checks the three Redstone pages: some of the items each page gives at 64, and the bottom-row
 * slots that lead between the pages and back to the overview.
 */
package me.lanteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RedstoneTest extends PluginTestBase {

	@Test
	void pageOneGivesItsItemsAndLeadsToTheOtherPages() {
		Player p = join("Alex", "cgui.rs.all", "cgui.inv");
		p.performCommand("cgui-rs");
		// Page one fills all 18 upper slots with items and uses no filler pane.
		for (int i = 0; i < 18; i++) {
			assertNotEquals(Material.STAINED_GLASS_PANE, p.getTopInventory().getItem(i).getType(), "slot " + i);
		}
		assertTrue(server.click(p, 0).isCancelled());
		assertEquals(64, count(p, Material.DISPENSER));
		// On page one, slot 19 leads to page two, 20 to page three and 18 to the overview.
		server.click(p, 19);
		assertEquals("§bC-GUI §cRedstone <2/3>", open(p));
		// Each navigation click changes the open view, so the page is reopened before the next
		// click.
		p.performCommand("cgui-rs");
		server.click(p, 20);
		assertEquals("§bC-GUI §cRedstone <3/3>", open(p));
		p.performCommand("cgui-rs");
		server.click(p, 18);
		assertEquals("§bC-GUI", open(p));
	}

	@Test
	void pageTwoGivesItsItemsAndLeadsToTheOtherPages() {
		Player p = join("Alex", "cgui.rs.hopper", "cgui.rs.sdoor");
		p.performCommand("cgui-rs2");
		assertTrue(server.click(p, 1).isCancelled());
		assertEquals(64, count(p, Material.HOPPER));
		assertTrue(server.click(p, 14).isCancelled());
		assertEquals(64, count(p, Material.SPRUCE_DOOR_ITEM));
		// On page two, slot 20 leads to page one and 19 to page three.
		server.click(p, 20);
		assertEquals("§bC-GUI §cRedstone <1/3>", open(p));
		p.performCommand("cgui-rs2");
		server.click(p, 19);
		assertEquals("§bC-GUI §cRedstone <3/3>", open(p));
	}

	@Test
	void pageThreeGivesTheDarkOakDoorAndLeadsBack() {
		Player p = join("Alex", "cgui.rs.dodoor");
		p.performCommand("cgui-rs3");
		assertTrue(server.click(p, 0).isCancelled());
		assertEquals(64, count(p, Material.DARK_OAK_DOOR_ITEM));
		// On page three, slot 21 leads to page one and 20 to page two.
		server.click(p, 21);
		assertEquals("§bC-GUI §cRedstone <1/3>", open(p));
		p.performCommand("cgui-rs3");
		server.click(p, 20);
		assertEquals("§bC-GUI §cRedstone <2/3>", open(p));
	}
}
