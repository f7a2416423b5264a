// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in's main class. Its constructor already knows the server, the description and the data
 * folder, so a subclass may use them in its field initialisers.
 */
public abstract class JavaPlugin implements CommandExecutor {
	private static Server loadingServer;
	private static PluginDescriptionFile loadingDescription;

	private final Server server;
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	/**
	 * Bukkit throws unless its plug-in class loader built the class; this stub only needs load()
	 * to have set the statics.
	 */
	protected JavaPlugin() {
		server = loadingServer;
		description = loadingDescription;
		dataFolder = new File(new File(server.getFolder(), "plugins"), description.getName());
	}

	/** Reads plugin.yml from the class path and builds its main class, as a server loads a plug-in. */
	public static synchronized JavaPlugin load(Server server) throws Exception {
		try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IllegalStateException("plugin.yml is not on the class path");
			}
			loadingServer = server;
			loadingDescription = new PluginDescriptionFile(in);
			return (JavaPlugin) Class.forName(loadingDescription.getMain()).getDeclaredConstructor().newInstance();
		} finally {
			loadingServer = null;
			loadingDescription = null;
		}
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		if (value != enabled) {
			enabled = value;
			if (value) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** A command of plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/** Answers a command that has no executor of its own; a plug-in overrides it. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	/** config.yml of the data folder, with the bundled config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			InputStream defaults = getResource("config.yml");
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException ex) {
			Logger.getLogger("Server").log(Level.SEVERE, "Could not save config.yml", ex);
		}
	}

	/** Copies the bundled config.yml into the data folder unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			// Without a bundled config.yml, Files.copy throws on the null stream; Bukkit's
			// saveResource throws IllegalArgumentException instead.
			try (InputStream in = getResource("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException ex) {
				Logger.getLogger("Server").log(Level.SEVERE, "Could not save config.yml", ex);
			}
		}
	}
}
