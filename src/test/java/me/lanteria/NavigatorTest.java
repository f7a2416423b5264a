/*
 * Checks the named diamond that joining with cgui.item puts in slot 8. Clicking it, dropping it
 * and right-clicking with it each cancel the action and open the overview.
 */
package me.lanteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class NavigatorTest extends PluginTestBase {

	@Test
	void theDiamondOpensTheOverviewWhenClickedDroppedOrUsed() {
		Player p = join("Alex", "cgui.item", "cgui.inv");
		assertEquals(Material.DIAMOND, p.getInventory().getItem(8).getType());
		assertEquals("§b§bC-GUI§b§b", name(p.getInventory().getItem(8)));
		assertTrue(server.click(p, 5 + 8).isCancelled());
		assertEquals("§bC-GUI", open(p));
		p.closeInventory();
		assertTrue(server.drop(p, 8).isCancelled());
		assertEquals("§bC-GUI", open(p));
		// The cancelled drop is put back, so the diamond is still in its slot.
		assertEquals(Material.DIAMOND, p.getInventory().getItem(8).getType());
		p.closeInventory();
		// Both right-click actions count, using the stack from slot 8 as the held item.
		assertTrue(server.interact(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(8), null).isCancelled());
		assertEquals("§bC-GUI", open(p));
		p.closeInventory();
		assertTrue(server.interact(p, Action.RIGHT_CLICK_BLOCK, p.getInventory().getItem(8), new Block(Material.STONE))
				.isCancelled());
		assertEquals("§bC-GUI", open(p));
		p.getInventory().setItem(8, null);
		// Respawning hands the diamond back after it was removed.
		server.respawn(p);
		assertEquals(Material.DIAMOND, p.getInventory().getItem(8).getType());

		Player without = join("Bob", "cgui.inv");
		// Without cgui.item, slot 8 stays empty.
		assertNull(without.getInventory().getItem(8));
	}
}
