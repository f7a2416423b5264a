// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The stand-in for a Minecraft server: it loads the plug-in in its folder, binds its commands,
 * runs the scheduler's ticks and turns what a player's client does into the events a server fires.
 */
public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public File getFolder() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/** Loads the plug-in that plugin.yml names and binds each of its commands to it. */
	public JavaPlugin loadPlugin() throws Exception {
		JavaPlugin plugin = JavaPlugin.load(this);
		for (String name : plugin.getDescription().getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
		}
		pluginManager.addPlugin(plugin);
		return plugin;
	}

	public void enablePlugins() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			plugin.setEnabled(true);
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			plugin.setEnabled(false);
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs "name args" as the sender; an unknown name is told to the sender. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return false;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException ex) {
			Logger.getLogger("Server").log(Level.SEVERE, "Error in /" + words[0], ex);
			sender.sendMessage("An internal error occurred in /" + words[0]);
		}
		return true;
	}

	/** One server tick: the tasks that are due run. */
	public void tick() {
		scheduler.tick();
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(this, name, permissions);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The same player leaves and comes back, keeping the inventory but not the flight. */
	public void rejoin(Player player) {
		player.closeInventory();
		player.setAllowFlight(false);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** A click on a raw slot of the open view; unless cancelled, cursor and slot swap stacks. */
	public InventoryClickEvent click(Player player, int rawSlot) {
		InventoryClickEvent event = new InventoryClickEvent(player, player.getTopInventory(), rawSlot);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			ItemStack slot = event.getClickedInventory().getItem(event.getSlot());
			event.getClickedInventory().setItem(event.getSlot(), player.getItemOnCursor());
			player.setItemOnCursor(slot);
		}
		return event;
	}

	/** Drops the stack in the player's slot; a cancelled drop puts it back. */
	public PlayerDropItemEvent drop(Player player, int slot) {
		ItemStack stack = player.getInventory().getItem(slot);
		if (stack == null) {
			return null;
		}
		player.getInventory().setItem(slot, null);
		PlayerDropItemEvent event = new PlayerDropItemEvent(player, new Item(stack));
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			player.getInventory().setItem(slot, stack);
		}
		return event;
	}

	public PlayerInteractEvent interact(Player player, Action action, ItemStack hand, Block block) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, hand, block);
		pluginManager.callEvent(event);
		return event;
	}

	/** Two points of damage by the cause, or by the damager when one is given. */
	public EntityDamageEvent damage(Player player, DamageCause cause, Entity damager) {
		// Any damager counts as ENTITY_ATTACK here; Bukkit also gives causes such as PROJECTILE.
		EntityDamageEvent event = damager == null ? new EntityDamageEvent(player, cause, 2)
				: new EntityDamageByEntityEvent(damager, player, DamageCause.ENTITY_ATTACK, 2);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			player.setHealth(Math.max(0, player.getHealth() - event.getDamage()));
		}
		return event;
	}

	public FoodLevelChangeEvent food(Player player, int level) {
		FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, level);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			player.setFoodLevel(level);
		}
		return event;
	}

	/** The player dies: the inventory empties into the drops the handlers may change. */
	public EntityDeathEvent die(Player player) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack stack : player.getInventory().getContents()) {
			if (stack != null) {
				drops.add(stack);
			}
		}
		player.getInventory().clear();
		player.closeInventory();
		player.setHealth(0);
		// For a player Bukkit fires PlayerDeathEvent; this stub fires a plain EntityDeathEvent.
		EntityDeathEvent event = new EntityDeathEvent(player, drops);
		pluginManager.callEvent(event);
		return event;
	}

	public PlayerRespawnEvent respawn(Player player) {
		player.setHealth(player.getMaxHealth());
		player.setFoodLevel(20);
		PlayerRespawnEvent event = new PlayerRespawnEvent(player);
		pluginManager.callEvent(event);
		return event;
	}
}
