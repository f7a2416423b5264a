/*
 * Builds and serves a 27-slot chest menu of tools and answers clicks on it. onCommand handles the
 * cgui-tn command: it replaces the shared inv field with a new inventory of the same size and
 * title, fills every slot with either a no-permission view or the tool view, and opens it for the
 * player. onClick then reacts to clicks by matching the clicked item's display name and, for most
 * entries, its material. Tool entries hand the player a plain copy of the tool, and navigation
 * entries close the menu or run another command. The names written in onCommand and the strings
 * compared in onClick must stay identical for a click to do anything.
 */
package me.lanteria.INV.tools;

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
 * Acts both as a command executor and an event listener; the inv field is shared by every caller
 * of this instance, and each command run replaces it before filling it.
 */
public class Normal implements CommandExecutor, Listener {
	/**
	 * Gives the menu its title. Each run of the command fills a fresh inventory of that title, so
	 * each branch writes all 27 slots (0 to 26) before opening it.
	 */
	Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI §7Tools");

	/**
	 * Always returns true, so the server never falls back to the command's usage text; a sender
	 * that is not a player only gets a message with the Main.nperms prefix, and any command name
	 * other than cgui-tn opens nothing.
	 */
	public boolean onCommand(final CommandSender cs, final Command cmd, final String label, final String[] args) {
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;

		if (cmd.getName().equalsIgnoreCase("cgui-tn")) {
			// A new inventory on each run means a menu already open for another player keeps its
			// own contents; size and title are copied from the previous inv, so they stay 27 and
			// the title given when the field was created.
			inv = Bukkit.createInventory(null, inv.getSize(), inv.getTitle());
			// A player needs either cgui.tools or cgui.all for the tool view; lacking both selects
			// this denied view, which shows panes and navigation items but no tools.
			if (!p.hasPermission("cgui.tools") && !p.hasPermission("cgui.all")) {
				p.sendMessage(Main.nperms + "KEINE" + "BERECHTIGUNG!");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 10);
				ItemStack bb = new ItemStack(Material.BARRIER);
				ItemMeta bbm = bb.getItemMeta();
				bbm.setDisplayName("§cBack to overview");
				bb.setItemMeta(bbm);
				ItemStack sw = new ItemStack(Material.BARRIER);
				ItemMeta swm = sw.getItemMeta();
				swm.setDisplayName("§cClear");
				sw.setItemMeta(swm);
				ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
				ItemMeta PlatzMeta = Platz.getItemMeta();
				// This name is the exact string onClick compares for panes, so clicks on these
				// fillers are cancelled.
				PlatzMeta.setDisplayName("§4KEINE" + "BERECHTIGUNG!");
				Platz.setItemMeta(PlatzMeta);

				ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
				ItemMeta CloseM = Close.getItemMeta();
				CloseM.setDisplayName("§cClose");
				Close.setItemMeta(CloseM);

				ItemStack fl = new ItemStack(Material.FEATHER);
				ItemMeta fly = fl.getItemMeta();
				fly.setDisplayName("§b§b§bFly");
				fl.setItemMeta(fly);

				inv.setItem(0, Platz);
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
				inv.setItem(20, Platz);
				inv.setItem(21, sw);
				inv.setItem(22, Platz);
				inv.setItem(23, Platz);
				inv.setItem(24, Platz);
				// Slot 25 holds the fly feather only for players with cgui.fly and a filler pane
				// otherwise, so all 27 slots are written either way.
				if (p.hasPermission("cgui.fly")) {
					inv.setItem(25, fl);
				} else {
					inv.setItem(25, Platz);
				}
				inv.setItem(26, Close);

				p.openInventory(inv);
			} else {
				// Tool view, reached when the player holds cgui.tools or cgui.all.
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1F, 10);
				ItemStack ds = new ItemStack(Material.IRON_SPADE);
				ItemMeta dsm = ds.getItemMeta();
				// The colour-code prefixes differ per item and are part of the match key in
				// onClick; the shovel uses four §b codes while the other tools have a §7 inside,
				// so editing a name here without onClick stops its click from working.
				dsm.setDisplayName("§b§b§b§bIron Shovel");
				ds.setAmount(1);
				ds.setItemMeta(dsm);

				ItemStack ms = new ItemStack(Material.IRON_PICKAXE);
				ItemMeta msm = ms.getItemMeta();
				msm.setDisplayName("§b§b§7§b§bIron Pickaxe");
				ms.setAmount(1);
				ms.setItemMeta(msm);

				ItemStack ax = new ItemStack(Material.IRON_AXE);
				ItemMeta axm = ax.getItemMeta();
				axm.setDisplayName("§b§b§7§b§bIron Axe");
				ax.setItemMeta(axm);

				ItemStack fs = new ItemStack(Material.FLINT_AND_STEEL);
				ItemMeta fsm = fs.getItemMeta();
				fsm.setDisplayName("§b§b§7§b§bFlint and Steel");
				fs.setItemMeta(fsm);

				ItemStack ws = new ItemStack(Material.WOOD_SPADE);
				ItemMeta wsm = ws.getItemMeta();
				wsm.setDisplayName("§b§b§7§b§bWooden Shovel");
				ws.setItemMeta(wsm);

				ItemStack wp = new ItemStack(Material.WOOD_PICKAXE);
				ItemMeta wpm = wp.getItemMeta();
				wpm.setDisplayName("§b§b§7§b§bWooden Pickaxe");
				wp.setItemMeta(wpm);

				ItemStack wa = new ItemStack(Material.WOOD_AXE);
				ItemMeta wam = wa.getItemMeta();
				wam.setDisplayName("§b§b§7§b§bWooden Axe");
				wa.setItemMeta(wam);

				// Only the emerald-block variant of this name is handled by onClick's
				// back-to-overview check; the denied view uses a barrier with the same name.
				ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
				ItemMeta bbm = bb.getItemMeta();
				bbm.setDisplayName("§cBack to overview");
				bb.setItemMeta(bbm);

				ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
				ItemMeta PlatzMeta = Platz.getItemMeta();
				// A name of just a colour code shows no visible text; onClick has no check against
				// this name.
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

				// Tools fill slots 0 to 6 as iron shovel, pickaxe, axe, flint and steel, then the
				// three wooden tools; the rest of the first two rows is filler.
				inv.setItem(0, ds);
				inv.setItem(1, ms);
				inv.setItem(2, ax);
				inv.setItem(3, fs);
				inv.setItem(4, ws);
				inv.setItem(5, wp);
				inv.setItem(6, wa);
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
				// In this view the fly slot is 24, since 25 holds the trashcan.
				if (p.hasPermission("cgui.fly")) {
					inv.setItem(24, fl);
				} else {
					inv.setItem(24, Platz);
				}
				inv.setItem(25, tk);
				inv.setItem(26, Close);
				p.openInventory(inv);
			}
		}

		return true;
	}

	@EventHandler
	public void onClick(final InventoryClickEvent e) {
		// The cast assumes the clicker is a Player, and nothing checks which inventory was
		// clicked, so an item with a matching name and material triggers the same action wherever
		// it sits.
		Player p = (Player) e.getWhoClicked();
		// Only items carrying a display name are handled
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}
		// Clicks are matched by display name plus material. The denied view's "Back to overview"
		// is a BARRIER; tk's listener, which acts in every inventory, takes that one back.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview") && e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
			// Cancelling first keeps the clicked item from being picked up; closing the menu and
			// then running cgui passes the player on to whatever that command opens.
			e.setCancelled(true);
			p.closeInventory();
			p.performCommand("cgui");
		}
		// The bone trashcan only exists in the tool view; its click hands over to the cgui-tk
		// command the same way.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTrashcan") && e.getCurrentItem().getType().equals(Material.BONE)) {
			e.setCancelled(true);
			p.closeInventory();
			p.performCommand("cgui-tk");
		}
		// The no-permission panes only cancel the click and do nothing else.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4KEINE" + "BERECHTIGUNG!") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
			e.setCancelled(true);
		}
		// Both views use the same redstone-block close item, so one check covers them.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
			e.setCancelled(true);
			p.closeInventory();
		}
		// Each tool has its own independent permission block. A click on a tool without its
		// permission is cancelled and answered with the no-permission message.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bIron Shovel") && !p.hasPermission("cgui.tools.ishovel") && !p.hasPermission("cgui.tools.all") && !p.hasPermission("cgui.all")) {
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
		} else {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bIron Shovel")) {
				e.setCancelled(true);
				// A new stack of one is given rather than the menu item, so the tool carries no
				// menu display name; addItem returns what did not fit, which is not used, so a
				// full inventory receives nothing.
				ItemStack IRON_SPADE = new ItemStack(Material.IRON_SPADE, 1);
				p.getInventory().addItem(IRON_SPADE);
				// updateInventory resends the player's inventory to the client so the added tool
				// shows at once after the cancelled click.
				p.updateInventory();
			}
		}
		// Same deny-or-give pattern as the shovel, keyed on this item's own permission plus
		// cgui.tools.all and cgui.all.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Pickaxe") && !p.hasPermission("cgui.tools.ipickaxe") && !p.hasPermission("cgui.tools.all") && !p.hasPermission("cgui.all")) {
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
		} else {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Pickaxe")) {
				e.setCancelled(true);
				ItemStack IRON_PICKAXE = new ItemStack(Material.IRON_PICKAXE, 1);
				p.getInventory().addItem(IRON_PICKAXE);
				p.updateInventory();
			}
		}
		// Iron axe block; matching needs only the display name, not the material.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Axe") && !p.hasPermission("cgui.tools.iaxe") && !p.hasPermission("cgui.tools.all") && !p.hasPermission("cgui.all")) {
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
		} else {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bIron Axe")) {
				e.setCancelled(true);
				ItemStack IRON_AXE = new ItemStack(Material.IRON_AXE, 1);
				p.getInventory().addItem(IRON_AXE);
				p.updateInventory();
			}
		}
		// Flint and steel block; its display name shares the §7 prefix pattern used by the
		// remaining tools.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bFlint and Steel") && !p.hasPermission("cgui.tools.fas") && !p.hasPermission("cgui.tools.all") && !p.hasPermission("cgui.all")) {
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
		} else {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bFlint and Steel")) {
				e.setCancelled(true);
				ItemStack FLINT_AND_STEEL = new ItemStack(Material.FLINT_AND_STEEL, 1);
				p.getInventory().addItem(FLINT_AND_STEEL);
				p.updateInventory();
			}
		}
		// Wooden shovel block, following the same two-step check.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Shovel") && !p.hasPermission("cgui.tools.ws") && !p.hasPermission("cgui.tools.all") && !p.hasPermission("cgui.all")) {
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
		} else {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Shovel")) {
				e.setCancelled(true);
				ItemStack WOOD_SPADE = new ItemStack(Material.WOOD_SPADE, 1);
				p.getInventory().addItem(WOOD_SPADE);
				p.updateInventory();
			}
		}
		// Wooden pickaxe block; the blocks are independent ifs, so every click runs through all
		// seven even though at most one name can match.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Pickaxe") && !p.hasPermission("cgui.tools.wp") && !p.hasPermission("cgui.tools.all") && !p.hasPermission("cgui.all")) {
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
		} else {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Pickaxe")) {
				e.setCancelled(true);
				ItemStack WOOD_PICKAXE = new ItemStack(Material.WOOD_PICKAXE, 1);
				p.getInventory().addItem(WOOD_PICKAXE);
				p.updateInventory();
			}
		}
		// Wooden axe block, last of the seven; a new tool added to the menu needs its own block
		// like these to be handed out on click.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Axe") && !p.hasPermission("cgui.tools.wp") && !p.hasPermission("cgui.tools.all") && !p.hasPermission("cgui.all")) {
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Für dieses Item Hast du keine Berechtigung!");
		} else {
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§7§b§bWooden Axe")) {
				e.setCancelled(true);
				ItemStack WOOD_AXE = new ItemStack(Material.WOOD_AXE, 1);
				p.getInventory().addItem(WOOD_AXE);
				p.updateInventory();
			}
		}
	}

}
