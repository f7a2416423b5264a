package me.lanteria;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in from plugin.yml into a stand-in server in a fresh folder, as a server does. */
abstract class PluginTestBase {
	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void start() throws Exception {
		restart();
	}

	@AfterEach
	void stop() {
		server.disablePlugins();
	}

	/** Stops the running server, if any, and starts a new one on the same folder. */
	void restart() throws Exception {
		if (server != null) {
			server.disablePlugins();
		}
		server = new Server(folder);
		server.loadPlugin();
		server.enablePlugins();
	}

	Player join(String name, String... permissions) {
		return server.join(name, permissions);
	}

	/** The title of the inventory the player has open, or null. */
	static String open(Player p) {
		return p.hasInventoryOpen() ? p.getTopInventory().getTitle() : null;
	}

	static int count(Player p, Material type) {
		int n = 0;
		for (ItemStack stack : p.getInventory().getContents()) {
			n += stack != null && stack.getType() == type ? stack.getAmount() : 0;
		}
		return n;
	}

	static String name(ItemStack stack) {
		return stack.getItemMeta().getDisplayName();
	}

	static String last(Player p) {
		return p.getMessages().isEmpty() ? null : p.getMessages().get(p.getMessages().size() - 1);
	}
}
