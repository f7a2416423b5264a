// Stand-in console host (stubs/, not part of the plug-in): a Minecraft server in miniature that
// loads the plug-in from plugin.yml in the current folder and plays one player typed at it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.Inventory;

/**
 * Arguments: the player's name, then the permissions. Lines: /command args, console /command args,
 * click N, drop N, use N, break, damage CAUSE, hit, food N, die, respawn, rejoin, inv, wait N.
 */
public class ConsoleHost {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server(new File("."));
		server.loadPlugin();
		server.enablePlugins();
		Player player = server.join(args.length > 0 ? args[0] : "Steve", Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
		int seen = show(player, 0, null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].isEmpty()) {
				continue;
			}
			System.out.println("> " + line.trim());
			Event event = null;
			Block block = null;
			int ticks = 1;
			try {
				String word = words[0];
				int n = words.length > 1 && words[1].matches("\\d+") ? Integer.parseInt(words[1]) : 0;
				if (word.startsWith("/")) {
					player.performCommand(line.trim());
				} else if (word.equals("console")) {
					server.dispatchCommand(server.getConsoleSender(), line.trim().substring(word.length()));
				} else if (word.equals("click")) {
					event = server.click(player, n);
				} else if (word.equals("drop")) {
					event = server.drop(player, n);
				} else if (word.equals("use")) {
					event = server.interact(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(n), null);
				} else if (word.equals("break")) {
					block = new Block(Material.STONE);
					event = server.interact(player, Action.LEFT_CLICK_BLOCK, null, block);
				} else if (word.equals("damage")) {
					event = server.damage(player, DamageCause.valueOf(words[1].toUpperCase()), null);
				} else if (word.equals("hit")) {
					event = server.damage(player, null, new Entity());
				} else if (word.equals("food")) {
					event = server.food(player, n);
				} else if (word.equals("die")) {
					event = server.die(player);
					System.out.println("drops: " + ((EntityDeathEvent) event).getDrops());
				} else if (word.equals("respawn")) {
					event = server.respawn(player);
				} else if (word.equals("rejoin")) {
					server.rejoin(player);
				} else if (word.equals("inv")) {
					print(player.getInventory());
				} else if (word.equals("wait")) {
					ticks = n;
				} else {
					System.out.println("unknown input");
				}
			} catch (RuntimeException ex) {
				System.out.println("error: " + ex);
			}
			for (int i = 0; i < ticks; i++) {
				server.tick();
			}
			if (block != null) {
				System.out.println("block: " + block.getType());
			}
			seen = show(player, seen, event);
		}
		server.disablePlugins();
	}

	/** Prints the messages after the first seen ones, the event's outcome and the open inventory. */
	private static int show(Player player, int seen, Event event) {
		for (String message : player.getMessages().subList(seen, player.getMessages().size())) {
			System.out.println("message: " + message);
		}
		if (event != null) {
			System.out.println("cancelled: " + event.isCancelled());
		}
		System.out.println("flight: " + player.getAllowFlight() + ", food: " + player.getFoodLevel() + ", health: "
				+ player.getHealth() + (player.getItemOnCursor() == null ? "" : ", cursor: " + player.getItemOnCursor()));
		if (player.hasInventoryOpen()) {
			print(player.getTopInventory());
		}
		return player.getMessages().size();
	}

	private static void print(Inventory inventory) {
		System.out.println("inventory \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				System.out.println("  " + i + ": " + inventory.getItem(i));
			}
		}
	}
}
