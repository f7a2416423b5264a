package me.lanteria.APIS;

import me.lanteria.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A page shaped like the Special page that offers its items in slots 0 to 8; every command fills a
 * fresh inventory with the page's title. The bottom row's buttons are handled by the listeners that
 * already know them.
 */
public abstract class ItemPage implements CommandExecutor, Listener {
	Inventory inv;
	private final String command;
	private final String permission;
	private final Material[] items;
	private final String[] names;

	/**
	 * Item i lands in slot i, shown as "§b" + names[i], so names needs at least as many entries as
	 * items; onClick recognises the page by its title.
	 */
	protected ItemPage(String command, String title, String permission, Material[] items, String[] names) {
		this.inv = Bukkit.createInventory(null, 27, title);
		this.command = command;
		this.permission = permission;
		this.items = items;
		this.names = names;
	}

	private static ItemStack named(ItemStack item, String name) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	public boolean onCommand(CommandSender cs, Command cmd, String alias, String[] args) {
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		if (cmd.getName().equalsIgnoreCase(command)) {
			// Each command builds a new inventory from the old one's size and title; clicks are
			// matched by title, so a view opened earlier still counts as this page.
			inv = Bukkit.createInventory(null, inv.getSize(), inv.getTitle());
			p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);
			ItemStack Platz = named(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15), "§8");
			for (int i = 0; i < inv.getSize(); i++) {
				// Slots past the item list get the filler pane: with the nine items of bb, slots 9
				// to 26 are filled before the buttons below overwrite 18 and 24 to 26.
				inv.setItem(i, i < items.length ? named(new ItemStack(items[i]), "§b" + names[i]) : Platz);
			}
			inv.setItem(18, named(new ItemStack(Material.EMERALD_BLOCK), "§cBack to overview"));
			// Slot 24 shows the fly feather only to players with cgui.fly, otherwise a filler pane.
			if (p.hasPermission("cgui.fly")) {
				inv.setItem(24, named(new ItemStack(Material.FEATHER), "§b§b§bFly"));
			}
			inv.setItem(25, named(new ItemStack(Material.BONE), "§cTrashcan"));
			inv.setItem(26, named(new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15), "§cClose"));
			p.openInventory(inv);
		}
		return true;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Inventory clicked = e.getInventory();
		// Only this page's item slots; clicks anywhere else are left to the other listeners.
		if (clicked == null || !inv.getName().equals(clicked.getName()) || e.getRawSlot() < 0
				|| e.getRawSlot() >= items.length) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		// Without the permission the click is cancelled all the same and a message is sent.
		e.setCancelled(true);
		if (p.hasPermission(permission) || p.hasPermission("cgui.all")) {
			// Only raw slots below items.length get here, so the raw slot is the item's index;
			// each click gives a stack of 64.
			p.getInventory().addItem(new ItemStack(items[e.getRawSlot()], 64));
			p.updateInventory();
		} else {
			p.sendMessage(Main.nperms + "Berechtigung §c" + permission + " §4Fehlt!");
		}
	}
}
