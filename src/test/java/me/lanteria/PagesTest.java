/*
 * Checks each item page opened by its command: which slots give items and how many, how refusals
 * look, the trashcan's slots and buttons, and the fly feather in the bottom row.
 */
package me.lanteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class PagesTest extends PluginTestBase {

	@Test
	void specialPageGivesTheDragonEggAndTheMobSpawner() {
		// Each Special item has its own permission, and a click gives a stack of 64.
		Player p = join("Alex", "cgui.sp.dregg", "cgui.sp.mspawner");
		p.performCommand("cgui-sp");
		assertTrue(server.click(p, 0).isCancelled());
		assertTrue(server.click(p, 1).isCancelled());
		assertEquals(64, count(p, Material.DRAGON_EGG));
		assertEquals(64, count(p, Material.MOB_SPAWNER));
	}

	@Test
	void toolsPageGivesOneToolOrShowsTheDeniedView() {
		// The page opens with cgui.tools, and taking a tool needs an item permission as well. This
		// player holds just one item permission.
		Player p = join("Alex", "cgui.tools", "cgui.tools.ishovel");
		p.performCommand("cgui-tn");
		Inventory inv = p.getTopInventory();
		Material[] tools = { Material.IRON_SPADE, Material.IRON_PICKAXE, Material.IRON_AXE, Material.FLINT_AND_STEEL,
				Material.WOOD_SPADE, Material.WOOD_PICKAXE, Material.WOOD_AXE };
		for (int i = 0; i < tools.length; i++) {
			assertEquals(tools[i], inv.getItem(i).getType());
		}
		assertTrue(server.click(p, 0).isCancelled());
		// Unlike the other pages, a tool comes as a single item.
		assertEquals(1, count(p, Material.IRON_SPADE));
		int before = p.getMessages().size();
		assertTrue(server.click(p, 2).isCancelled());
		// The missing item permission yields exactly one message.
		assertEquals(Arrays.asList("§cS-C-GUI | §4Für dieses Item Hast du keine Berechtigung!"),
				p.getMessages().subList(before, p.getMessages().size()));

		Player refused = join("Eve", "cgui.inv");
		refused.performCommand("cgui-tn");
		// Without cgui.tools the page still opens, but all 18 upper slots are relabelled and a
		// refusal message is sent.
		assertEquals("§bC-GUI §7Tools", open(refused));
		for (int i = 0; i < 18; i++) {
			assertEquals("§4KEINEBERECHTIGUNG!", name(refused.getTopInventory().getItem(i)));
		}
		assertEquals("§cS-C-GUI | §4KEINEBERECHTIGUNG!", last(refused));
		// The first player's view still shows the spade, so the refused view is a separate
		// inventory.
		assertEquals(Material.IRON_SPADE, inv.getItem(0).getType());
		assertTrue(server.click(refused, 18).isCancelled());
		// Slot 18 leads back to the overview even on the refused view.
		assertEquals("§bC-GUI", open(refused));
	}

	@Test
	void trashcanTakesWhatIsPutInAndClearOpensAFreshOne() {
		Player p = join("Alex", "cgui.tk", "cgui.inv");
		p.getInventory().setItem(0, new ItemStack(Material.STICK));
		p.performCommand("cgui-tk");
		Inventory inv = p.getTopInventory();
		// The trashcan has 54 slots, and the first 45 start empty; the bottom row holds the
		// buttons.
		assertEquals(54, inv.getSize());
		for (int i = 0; i < 45; i++) {
			assertNull(inv.getItem(i), "slot " + i);
		}
		// Raw slot 54 is the first slot past the trashcan, in the player's own inventory. These
		// two uncancelled clicks carry the stick from there into slot 0.
		server.click(p, 54);
		server.click(p, 0);
		assertEquals(Material.STICK, inv.getItem(0).getType());
		assertEquals(Material.EMERALD_BLOCK, inv.getItem(45).getType());
		assertEquals("§cClear", name(inv.getItem(48)));
		assertEquals("§cClose", name(inv.getItem(53)));
		// Clear opens a new, empty trashcan with the same title, and the stick is gone from the
		// player as well.
		assertTrue(server.click(p, 48).isCancelled());
		assertEquals("§bC-GUI §7Trashcan", open(p));
		assertNotSame(inv, p.getTopInventory());
		assertNull(p.getTopInventory().getItem(0));
		assertEquals(0, count(p, Material.STICK));
		server.click(p, 45);
		assertEquals("§bC-GUI", open(p));
	}

	@Test
	void buildingDecorationAndTransportationOpenFromTheOverviewAndGiveTheirItems() {
		Player p = join("Alex", "cgui.inv", "cgui.bb.all", "cgui.dc.all", "cgui.tr.all");
		// Overview buttons 0, 1 and 3 open these pages. On each page slot 9 is filler, slot 2
		// gives 64 of the third item, and slot 18 returns to the overview.
		int[] buttons = { 0, 1, 3 };
		String[] titles = { "§bC-GUI §7Building Blocks", "§bC-GUI §7Decoration Blocks", "§bC-GUI §7Transportation" };
		Material[] thirds = { Material.DIRT, Material.WEB, Material.RAILS };
		p.performCommand("cgui");
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(server.click(p, buttons[i]).isCancelled());
			assertEquals(titles[i], open(p));
			assertEquals("§8", name(p.getTopInventory().getItem(9)));
			assertTrue(server.click(p, 2).isCancelled());
			assertEquals(64, count(p, thirds[i]));
			server.click(p, 18);
			assertEquals("§bC-GUI", open(p));
		}
	}

	@Test
	void refusalsNameTheMissingPermissionOnceAndKeepTheItemInTheMenu() {
		String[] commands = { "cgui-rs", "cgui-rs2", "cgui-rs3", "cgui-sp", "cgui-bb" };
		String[] permissions = { "cgui.rs.dispenser", "cgui.rs.hopper", "cgui.rs.dodoor", "cgui.sp.mspawner", "cgui.bb.all" };
		int[] slots = { 0, 1, 0, 1, 0 };
		Player p = join("Eve", "cgui.inv");
		// Each refused click is cancelled and sends one message naming the permission, whichever
		// page handles it.
		for (int i = 0; i < commands.length; i++) {
			p.performCommand(commands[i]);
			int before = p.getMessages().size();
			assertTrue(server.click(p, slots[i]).isCancelled(), commands[i]);
			assertEquals(Arrays.asList("§cS-C-GUI | §4Berechtigung §c" + permissions[i] + " §4Fehlt!"),
					p.getMessages().subList(before, p.getMessages().size()), commands[i]);
		}
		// Nothing reaches the cursor or the inventory, so the item stays in the menu.
		assertNull(p.getItemOnCursor());
		assertEquals(0, count(p, Material.DISPENSER) + count(p, Material.HOPPER) + count(p, Material.DARK_OAK_DOOR_ITEM)
				+ count(p, Material.MOB_SPAWNER) + count(p, Material.STONE));
		p.performCommand("cgui-tk");
		// The trashcan refuses by relabelling slot 0 and sending its own upper-case message, yet
		// slot 45 still goes back.
		assertEquals("§4KEINEBERECHTIGUNG!", name(p.getTopInventory().getItem(0)));
		assertEquals("§cS-C-GUI | §4BERECHTIGUNG §ccgui.tk §4Fehlt!", last(p));
		assertTrue(server.click(p, 45).isCancelled());
		assertEquals("§bC-GUI", open(p));
	}

	@Test
	void clicksOnEmptySlotsRaiseNoError() {
		Player p = join("Alex", "cgui.tk");
		p.performCommand("cgui-tk");
		// A click on an empty trashcan slot must log and print nothing.
		assertEquals("", errors(() -> server.click(p, 0)));
	}

	@Test
	void flyFeatherSwitchesFlightAndStaysInItsSlot() {
		Player p = join("Alex", "cgui.fly", "cgui.tools");
		p.performCommand("cgui-sp");
		// The feather click is cancelled, the feather stays in slot 24, and flight turns on.
		assertTrue(server.click(p, 24).isCancelled());
		assertEquals("§b§b§bFly", name(p.getTopInventory().getItem(24)));
		assertTrue(p.getAllowFlight());
		assertTrue(p.getMessages().contains("§bS-C-GUI | §7Du kannst nun §bFliegen§7!"));

		p.performCommand("cgui-tn");
		// The feather on another page turns flight off again, because flight belongs to the
		// player, not the page.
		server.click(p, 24);
		assertFalse(p.getAllowFlight());
		assertTrue(p.getMessages().contains("§bS-C-GUI | §7Du kannst nun §cNICHT §7mehr §bFliegen§7!"));
	}
}
