/*
 * Checks the c-mode toggle: what entering and leaving do to the hotbar, food, health and the list
 * in scm.yml. It also checks that the list survives a restart, which events the mode cancels or
 * changes, and that config.yml switches turn those effects off.
 */
package me.lanteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ModeTest extends PluginTestBase {

	/**
	 * The plug-in's data folder inside the temporary folder; restart keeps it.
	 */
	private File data() {
		return new File(folder, "plugins/S-C-GUI");
	}

	private Object savedList() {
		// The file is read from disk on each call, so the result shows what the plug-in has
		// written, not what it holds in memory.
		return YamlConfiguration.loadConfiguration(new File(data(), "scm.yml")).getStringList("S-C-GUIscm");
	}

	@Test
	void cModeEntersWithToolsAndLeavesWithDoorsSavingTheList() {
		Player p = join("Alex", "cgui.cm");
		// Low food and health beforehand make the restore to 20 on entry visible.
		p.setFoodLevel(5);
		p.setHealth(4);
		p.performCommand("c-mode");
		assertTrue(p.isFlying());
		assertEquals("§bS-C-GUI | §7Du bist nun Im §bSurvival-Creative-Mode§7!", last(p));
		Material[] tools = { Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE, Material.DIAMOND_AXE };
		String[] names = { "§b§bSuper Spitze§b§b", "§b§bSuper Schaufel§b§b", "§b§bSuper Axt§b§b" };
		for (int i = 0; i < 3; i++) {
			ItemStack tool = p.getInventory().getItem(i);
			assertEquals(tools[i], tool.getType());
			assertEquals(names[i], name(tool));
			// Each tool carries every enchantment at level 20.
			for (Enchantment enchantment : Enchantment.values()) {
				assertEquals(Integer.valueOf(20), tool.getEnchantments().get(enchantment));
			}
		}
		assertEquals(20, p.getFoodLevel());
		assertEquals(20.0, p.getHealth());
		// Entering writes the player's name to scm.yml straight away.
		assertEquals(Arrays.asList("Alex"), savedList());

		p.performCommand("c-mode");
		assertFalse(p.getAllowFlight());
		assertEquals("§bS-C-GUI | §7Du bist nun §cNICHT §7mehr Im §bSurvival-Creative-Mode§7!", last(p));
		// Leaving swaps the three tools for dark oak doors that keep the tools' names, and it
		// empties the saved list.
		for (int i = 0; i < 3; i++) {
			assertEquals(Material.DARK_OAK_DOOR, p.getInventory().getItem(i).getType());
			assertEquals(names[i], name(p.getInventory().getItem(i)));
		}
		assertEquals(Collections.emptyList(), savedList());

		Player refused = join("Eve");
		refused.performCommand("c-mode");
		assertEquals("§cS-C-GUI | §4KEINE BERECHTIGUNG!", last(refused));
		assertFalse(refused.getAllowFlight());
	}

	@Test
	void theModeIsReadBackAfterARestartAndEndsWhenThePlayerJoins() throws Exception {
		join("Alex", "cgui.cm").performCommand("c-mode");
		// The list in scm.yml outlives the restart because the folder is kept, so joining again
		// finds the tools already turned into doors.
		restart();
		Player p = join("Alex", "cgui.item");
		assertEquals(Material.DARK_OAK_DOOR, p.getInventory().getItem(0).getType());
		String notice = "§bS-C-GUI | §7Da du §cOffline §7Warst wurde der §bS-C-Mode §cDeaktiviert!";
		for (int i = 0; i < 9; i++) {
			server.tick();
		}
		// Nine ticks pass without the notice. It arrives on the tenth tick as the last message.
		assertFalse(p.getMessages().contains(notice));
		server.tick();
		assertEquals(notice, last(p));
		// Fall damage is no longer cancelled, so the mode has ended.
		assertFalse(server.damage(p, DamageCause.FALL, null).isCancelled());
	}

	@Test
	void theModeProtectsOnlyThePlayersInIt() {
		Player p = join("Alex", "cgui.cm");
		Player other = join("Bob");
		p.performCommand("c-mode");
		// Fall, fire, lava and contact damage are cancelled for a player in the mode, but void
		// damage is not.
		for (DamageCause cause : new DamageCause[] { DamageCause.FALL, DamageCause.FIRE, DamageCause.LAVA, DamageCause.CONTACT }) {
			assertTrue(server.damage(p, cause, null).isCancelled(), cause.name());
		}
		assertFalse(server.damage(p, DamageCause.VOID, null).isCancelled());
		// Passing a damager makes this an entity attack. Here it is cancelled for the player in
		// the mode and not for the other player.
		assertTrue(server.damage(p, null, new Entity()).isCancelled());
		assertFalse(server.damage(other, DamageCause.FALL, null).isCancelled());
		assertFalse(server.damage(other, null, new Entity()).isCancelled());

		// A drop to 19 is cancelled, but a rise from 10 to 15 goes through.
		assertTrue(server.food(p, 19).isCancelled());
		p.setFoodLevel(10);
		assertFalse(server.food(p, 15).isCancelled());
		assertFalse(server.food(other, 19).isCancelled());

		Block block = new Block(Material.STONE);
		Block untouched = new Block(Material.STONE);
		// A left click by the player in the mode turns the block to air one tick later, not during
		// the event. The other player's block is left alone.
		server.interact(p, Action.LEFT_CLICK_BLOCK, null, block);
		server.interact(other, Action.LEFT_CLICK_BLOCK, null, untouched);
		assertEquals(Material.STONE, block.getType());
		server.tick();
		assertEquals(Material.AIR, block.getType());
		assertEquals(Material.STONE, untouched.getType());

		// Clicks and drops are cancelled, so the spade stays in slot 1.
		assertTrue(server.click(p, 5).isCancelled());
		assertTrue(server.drop(p, 1).isCancelled());
		assertEquals(Material.DIAMOND_SPADE, p.getInventory().getItem(1).getType());

		// Dying in the mode drops nothing, while the other player's stick drops. The inventory
		// stays empty until respawn hands the pickaxe back.
		assertTrue(server.die(p).getDrops().isEmpty());
		other.getInventory().addItem(new ItemStack(Material.STICK));
		assertEquals(1, server.die(other).getDrops().size());
		assertNull(p.getInventory().getItem(0));
		server.respawn(p);
		assertEquals(Material.DIAMOND_PICKAXE, p.getInventory().getItem(0).getType());
	}

	@Test
	void theConfigValuesAreObeyed() throws Exception {
		// The file is written before restart so the plug-in reads it on enabling. Every switch is
		// off except usingTROTZPlotSquared.
		Files.write(new File(data(), "config.yml").toPath(), ("Config:\n  scmc:\n    usingFastBreak: 'off'\n"
				+ "    usingTROTZPlotSquared: 'on'\n    noFoodreqiered: 'off'\n    HelthSetonActivateto20: 'off'\n"
				+ "    BlockDamage: 'off'\n").getBytes(StandardCharsets.UTF_8));
		restart();
		Player p = join("Alex", "cgui.cm");
		p.setFoodLevel(5);
		p.setHealth(4);
		p.getInventory().addItem(new ItemStack(Material.STICK));
		p.performCommand("c-mode");
		assertTrue(p.isFlying());
		// The stick is still in slot 0, and food and health keep their values.
		assertEquals(Material.STICK, p.getInventory().getItem(0).getType());
		assertEquals(5, p.getFoodLevel());
		assertEquals(4.0, p.getHealth());
		// With the switches off, fall damage and hunger go through, the block survives the tick
		// and the stick drops on death.
		assertFalse(server.damage(p, DamageCause.FALL, null).isCancelled());
		assertFalse(server.food(p, 4).isCancelled());
		Block block = new Block(Material.STONE);
		server.interact(p, Action.LEFT_CLICK_BLOCK, null, block);
		server.tick();
		assertEquals(Material.STONE, block.getType());
		assertEquals(1, server.die(p).getDrops().size());
	}
}
