/*
 * Runs the s-cgui and cguih commands as joined players and checks the exact chat lines that come
 * back, for allowed, refused and argument-less calls.
 */
package me.lanteria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTestBase {

	@Test
	void infoCountsNoAddonsAndAddonsNeedsAdmin() {
		// This player joined with no permissions: info still answers, but addons is refused.
		Player p = join("Alex");
		p.performCommand("s-cgui info");
		assertTrue(p.getMessages().contains("§bS-C-GUI | §7Author: PluginDev/xXPluginDevXx"));
		assertTrue(p.getMessages().contains("§bS-C-GUI | §7Web: http://plugindev.example"));
		assertTrue(p.getMessages().contains("§bS-C-GUI | §70 Addons Loaded"));
		p.performCommand("s-cgui addons");
		assertEquals("§cS-C-GUI | §4KEINE BERECHTIGUNG!", last(p));
		p.performCommand("s-cgui");
		// With no subcommand, only a usage line is sent.
		assertEquals("§cS-C-GUI | §4Bitte Gebe /cgui <info/addons> Ein!", last(p));
		// The console is not a Player. errors returns the logged and stderr text, so an empty
		// string means info ran from the console without error.
		assertEquals("", errors(() -> server.dispatchCommand(server.getConsoleSender(), "s-cgui info")));
	}

	@Test
	void helpPrintsItsPagesAndTheDeveloperPage() {
		Player p = join("Alex", "kzb.help");
		p.performCommand("cguih 1");
		assertEquals("§bS-C-GUI | §7--------[§bcGUI help <1/2>§7]--------", p.getMessages().get(0));
		p.performCommand("cguih 2");
		assertTrue(p.getMessages().contains("§bS-C-GUI | §7--------[§bcGUI help <2/2>§7]--------"));
		int before = p.getMessages().size();
		p.performCommand("cguih dev");
		// The developer line is the dev page's second message, hence before + 1.
		assertEquals("§bS-C-GUI | §7 Entwickelt von PluginDev/xXPluginDevXx", p.getMessages().get(before + 1));
		p.performCommand("cguih");
		assertEquals("§cS-C-GUI | §4Bitte Gebe /cguih <Seiten zahl> Ein!", last(p));

		Player refused = join("Eve");
		refused.performCommand("cguih 1");
		assertEquals("§cS-C-GUI | §4KEINE BERECHTIGUNG!", last(refused));
	}
}
