package me.lanteria;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in from plugin.yml into a stand-in server in a fresh folder, as a server does. */
abstract class PluginTestBase {
	/**
	 * A new folder for each test; restart keeps it, so files written before a restart are read
	 * after.
	 */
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
			// Disabled first, so what the old plug-in saves is on disk before the new one loads.
			server.disablePlugins();
		}
		// The new server makes itself the one Bukkit hands out.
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
			// Adds the amounts of every matching stack; empty slots add nothing.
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

	/** What the server logs and the plug-in prints as errors while the action runs. */
	static String errors(Runnable action) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream err = System.err;
		Logger log = Logger.getLogger("Server");
		Handler handler = new StreamHandler(out, new SimpleFormatter());
		log.addHandler(handler);
		System.setErr(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// Restored even when the action throws, so later tests print to the real stream.
			System.setErr(err);
			log.removeHandler(handler);
			handler.close();
		}
		return out.toString();
	}
}
