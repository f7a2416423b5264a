// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * An online player: the server's own record of what the client would show. With no inventory
 * open, the player's view has the 4 crafting slots and the result on top.
 */
public class Player extends Entity implements CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<String>();
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Inventory crafting = new Inventory(this, 5, "container.crafting");
	private Inventory open;
	private ItemStack cursor;
	private boolean allowFlight, flying;
	private int foodLevel = 20;
	private double health = 20;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(Server server, String name, String... permissions) {
		this.server = server;
		this.name = name;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	/** Every message this player has been sent, oldest first. */
	public List<String> getMessages() {
		return messages;
	}

	public boolean performCommand(String line) {
		return server.dispatchCommand(this, line);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	/** The top of the open view: the inventory opened last, else the crafting grid. */
	public Inventory getTopInventory() {
		return open == null ? crafting : open;
	}

	public boolean hasInventoryOpen() {
		return open != null;
	}

	public ItemStack getItemOnCursor() {
		return cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	/** The server sends the whole inventory on every change, so there is nothing to resend. */
	public void updateInventory() {
	}

	public Location getLocation() {
		// Always the same point here; in Bukkit it is where the player stands.
		return new Location(0, 64, 0);
	}

	/** Sounds are only heard by the client. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		if (!flight) {
			flying = false;
		}
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double value) {
		if (value < 0 || value > getMaxHealth()) {
			throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
		}
		health = value;
	}

	/**
	 * Fixed at 20 here; Bukkit's default is 20, but there it can be changed.
	 */
	public double getMaxHealth() {
		return 20;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}
}
