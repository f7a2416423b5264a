/*
 * Builds and opens a 27-slot menu for the third Redstone page on the cgui-rs3 command, and reacts
 * to clicks on its buttons. onCommand replaces the inv field with a new inventory of the same size
 * and title, fills it with one giveaway item, filler panes and a bottom navigation row, then opens
 * it for the sender. onClick looks only at the clicked item's display name and material, not at
 * which inventory is open. It then cancels the click, switches pages by running another command as
 * the player, or hands out 64 dark oak doors to a player with a matching permission.
 */
package me.lanteria.INV.Redstone;

import me.lanteria.APIS.ItemCreator;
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
 * Command and click listener for the third Redstone page; each command fills a fresh inventory
 * with the title of the inv field, so every player who opens the page sees a view of their own.
 */
public class rs3 implements CommandExecutor, Listener {
	/**
	 * Starts as a template: onCommand reads its size of 27 and its title before replacing it, so
	 * changing the title here also changes every page built later.
	 */
	Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI §cRedstone <3/3>");

	public boolean onCommand(CommandSender cs, Command cmd, String alias, String[] args) {
		// Returning true for non-players keeps Bukkit from printing the command's usage text, and
		// this guard is what makes the Player cast below valid.
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		// Any other command name bound to this executor falls through and still returns true
		// without opening anything.
		if (cmd.getName().equalsIgnoreCase("cgui-rs3")) {
			inv = Bukkit.createInventory(null, inv.getSize(), inv.getTitle());
			p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);

			ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
			ItemMeta bbm = bb.getItemMeta();
			bbm.setDisplayName("§cBack to overview");
			bb.setItemMeta(bbm);

			// The name ItemCreator assigns is replaced below with one carrying four colour
			// prefixes, and onClick compares against that exact string, so the two places must
			// stay identical.
			ItemStack ds = new ItemStack(ItemCreator.CreateItemwithID(431, 0, 1, "§bDark Oak Door", null));
			ItemMeta dsm = ds.getItemMeta();
			dsm.setDisplayName("§b§b§b§bDark Oak Door");
			ds.setAmount(1);
			ds.setItemMeta(dsm);
			
			// both page lamps share the material; the stack size tells them apart in onClick
			ItemStack sw = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta swm = sw.getItemMeta();
			swm.setDisplayName("§b<<");
			sw.setAmount(1);
			sw.setItemMeta(swm);
			
			ItemStack sb = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta sbm = sb.getItemMeta();
			sbm.setDisplayName("§b<");
			sb.setAmount(2);
			sb.setItemMeta(sbm);
			
			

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

			// Layout: slot 0 holds the door and slots 1 to 17 are filler. The bottom row has back
			// at 18, '<' at 20, '<<' at 21, trashcan at 25 and close at 26.
			inv.setItem(0, ds);
			inv.setItem(1, Platz);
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
			inv.setItem(20, sb);
			inv.setItem(21, sw);
			inv.setItem(22, Platz);
			inv.setItem(23, Platz);
			// Slot 24 shows the Fly feather only with cgui.fly; otherwise it gets filler so the
			// bottom row has no empty slot.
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
		// The cast assumes the clicker is a Player, since getWhoClicked returns a HumanEntity.
		Player p = (Player) e.getWhoClicked();
		// Only items carrying a display name are handled; each button is matched by display name
		// and material together.
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}
		// All compared names are distinct, so at most one of these separate if blocks acts on any
		// click.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview")) {
			if (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui");
			}
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<")) {
			if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
				// A '<' lamp with amount 2 leads to cgui-rs2; a lamp with the same name but any
				// other amount falls through and the click is not cancelled.
				if(e.getCurrentItem().getAmount() == 2) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui-rs2");
				}
			}
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<<")) {
			if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF)) {
				if(e.getCurrentItem().getAmount() == 1) {
				e.setCancelled(true);
				p.closeInventory();
				// '<<' goes back to the first Redstone page through the cgui-rs command.
				p.performCommand("cgui-rs");
				}
			}
		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTrashcan")) {
			if (e.getCurrentItem().getType().equals(Material.BONE)) {
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui-tk");
			}
		}
		// Filler panes only cancel the click and leave the menu open.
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

		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bDark Oak Door")) {
			// Any of the three permissions suffices; without one the click is cancelled as well, so
			// the icon stays in the menu.
			if (p.hasPermission("cgui.rs.dodoor") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")) {
				e.setCancelled(true);
				// The stack is built fresh from the material, so the doors given carry none of the
				// icon's display name.
				ItemStack DARK_OAK_DOOR_ITEM = new ItemStack(Material.DARK_OAK_DOOR_ITEM, 64);
				p.getInventory().addItem(DARK_OAK_DOOR_ITEM);
				// Resends the player's inventory so the client shows the new doors even though the
				// click itself was cancelled.
				p.updateInventory();
			} else {
				e.setCancelled(true);
				p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.dodoor §4Fehlt!");
			}
		}
	}
}
