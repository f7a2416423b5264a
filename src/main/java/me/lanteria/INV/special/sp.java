/*
 * Opens a 27-slot Special menu on the cgui-sp command and handles clicks on its buttons. onCommand
 * swaps the inv field for a new inventory of the same size and title, puts a Dragon Egg and a Mob
 * Spawner in slots 0 and 1, and fills the rest with filler panes plus a bottom row of back, fly,
 * trashcan and close buttons before opening it. onClick matches each clicked item by display name,
 * and also by material for the navigation buttons. It hands out stacks of 64 eggs or spawners to
 * players holding the matching permission.
 */
package me.lanteria.INV.special;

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
 * Command and click listener for the Special page; like the other pages, each command fills a
 * fresh inventory with the title of the inv field.
 */
public class sp implements CommandExecutor, Listener {
	/**
	 * Holds the size and title that onCommand copies into each new inventory.
	 */
	Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI §eSpecial");

	public boolean onCommand(CommandSender cs, Command cmd, String alias, String[] args) {
		// Non-players get a message; returning true suppresses Bukkit's usage output and keeps the
		// later Player cast from being reached.
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		if (cmd.getName().equalsIgnoreCase("cgui-sp")) {
			inv = Bukkit.createInventory(null, inv.getSize(), inv.getTitle());
			// Plays the enderman teleport sound at volume 1 and pitch 10 as the menu opens.
			p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);

			ItemStack ds = new ItemStack(Material.DRAGON_EGG);
			ItemMeta dsm = ds.getItemMeta();
			dsm.setDisplayName("§b§b§b§bDragon Egg");
			ds.setAmount(1);
			ds.setItemMeta(dsm);
			
			ItemStack ms = new ItemStack(Material.MOB_SPAWNER);
			ItemMeta msm = ms.getItemMeta();
			// onClick matches this exact string, including the §7 in the middle, so any edit must
			// be made in both places.
			msm.setDisplayName("§b§b§7§b§bMob Spawner");
			ms.setAmount(1);
			ms.setItemMeta(msm);
			
			
			ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
			ItemMeta bbm = bb.getItemMeta();
			bbm.setDisplayName("§cBack to overview");
			bb.setItemMeta(bbm);

			ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
			ItemMeta PlatzMeta = Platz.getItemMeta();
			PlatzMeta.setDisplayName("§8");
			Platz.setItemMeta(PlatzMeta);

			ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
			ItemMeta CloseM = Close.getItemMeta();
			CloseM.setDisplayName("§cClose");
			Close.setItemMeta(CloseM);

			ItemStack tk = new ItemStack(Material.BONE);
			ItemMeta tkm = tk.getItemMeta();
			tkm.setDisplayName("§cTrashcan");
			tk.setItemMeta(tkm);

			ItemStack fl = new ItemStack(Material.FEATHER);
			ItemMeta fly = fl.getItemMeta();
			fly.setDisplayName("§b§b§bFly");
			fl.setItemMeta(fly);

			// Slots 0 and 1 hold the two giveaway items, while 2 to 17 and 19 to 23 are filler.
			// Unlike the Redstone pages, this menu has no page arrows.
			inv.setItem(0, ds);
			inv.setItem(1, ms);
			inv.setItem(2, Platz);
			inv.setItem(3, Platz);
			inv.setItem(4, Platz);
			inv.setItem(5, Platz);
			inv.setItem(6, Platz);
			inv.setItem(7, Platz);
			inv.setItem(8, Platz);
			inv.setItem(9, Platz);
			inv.setItem(10, Platz);
			inv.setItem(11, Platz);
			inv.setItem(12, Platz);
			inv.setItem(13, Platz);
			inv.setItem(14, Platz);
			inv.setItem(15, Platz);
			inv.setItem(16, Platz);
			inv.setItem(17, Platz);
			inv.setItem(18, bb);
			inv.setItem(19, Platz);
			inv.setItem(20, Platz);
			inv.setItem(21, Platz);
			inv.setItem(22, Platz);
			inv.setItem(23, Platz);
			// The feather appears only for holders of cgui.fly, and others see filler in slot 24.
			if (p.hasPermission("cgui.fly")) {
				inv.setItem(24, fl);
			} else {
				inv.setItem(24, Platz);
			}
			inv.setItem(25, tk);
			inv.setItem(26, Close);
			p.openInventory(inv);
		}
		return true;

	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// These checks run on every inventory click, not only in this GUI, since they test the
		// item's name and type rather than the open inventory. Only items carrying a display name
		// are handled.
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}
		// Navigation blocks test the name first and the material second, so an item with the same
		// name but another material falls through and the click is not cancelled.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview")) {
			if (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui");
			}
		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTrashcan")) {
			if (e.getCurrentItem().getType().equals(Material.BONE)) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui-tk");
			}
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8")) {
			if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE))
				e.setCancelled(true);
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose")) {
			if (e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
				e.setCancelled(true);
				p.closeInventory();
			}
		}

		// The egg and spawner blocks check only the display name, not the material, unlike the
		// navigation buttons above.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bDragon Egg")) {
			// Without one of these permissions the click is cancelled and a message is sent.
			if (p.hasPermission("cgui.sp.dregg") || p.hasPermission("cgui.sp.all") || p.hasPermission("cgui.all")) {
				e.setCancelled(true);
				ItemStack DRAGON_EGG = new ItemStack(Material.DRAGON_EGG, 64);
				p.getInventory().addItem(DRAGON_EGG);
				p.updateInventory();
			} else {
				e.setCancelled(true);
				p.sendMessage(Main.nperms + "Berechtigung §ccgui.sp.dregg §4Fehlt!");
			}
		}
		
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bMob Spawner")) {
			// Any of cgui.sp.mspawner, cgui.sp.all or cgui.all grants 64 spawners, but the denial
			// message names only cgui.sp.mspawner.
			if (p.hasPermission("cgui.sp.mspawner") || p.hasPermission("cgui.sp.all") || p.hasPermission("cgui.all")) {
				e.setCancelled(true);
				ItemStack MOB_SPAWNER = new ItemStack(Material.MOB_SPAWNER, 64);
				p.getInventory().addItem(MOB_SPAWNER);
				// Resends the inventory so the client shows the added spawners after the cancelled
				// click.
				p.updateInventory();
			} else {
				e.setCancelled(true);
				p.sendMessage(Main.nperms + "Berechtigung §ccgui.sp.mspawner §4Fehlt!");
			}
		}
	}
}
