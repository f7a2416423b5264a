/*
 * Builds and serves the second of three pages of a 27-slot redstone item menu. The cgui-rs2
 * command replaces the shared inv field with a new inventory of the same title, fills the top two
 * rows with eighteen giveaway items and the bottom row with navigation, and then opens it for the
 * player. onClick recognizes that page by title and ignores clicks outside its slots. It then
 * dispatches on the clicked item's type, display name and, for the two arrow lamps, stack size.
 * Navigation items close the view and run another cgui command as the player, and giveaway items
 * hand over a stack of 64 or send a permission message.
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
 * Acts both as the executor for cgui-rs2 and as the click listener, and the two share the inv
 * field, whose title is how onClick finds this page.
 */
public class rs2 implements CommandExecutor, Listener{


	/**
	 * Gives the page its title. onCommand fills a fresh inventory of that title for each open, so
	 * slot 24 shows what that opener's fly permission allows.
	 */
	Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI §cRedstone <2/3>");
	
	
	/**
	 * Returns true on every path, so Bukkit never prints the command's usage text; only a player
	 * using the cgui-rs2 name gets a page built and opened.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		
		// Any other command name routed to this executor falls through to return true without
		// opening anything.
		if(cmd.getName().equalsIgnoreCase("cgui-rs2")){
			// A new inventory is made on each run instead of refilling the old one, reusing the
			// current field's size and title; the field is shared by all players, so it ends up
			// pointing at the page opened last, while earlier viewers keep the copy they already
			// have open.
			inv = Bukkit.createInventory(null, inv.getSize(), inv.getTitle());
			
			// Player.playSound plays only for this player, at their own location, with volume 1
			// and pitch 10 as given.
			p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);
			
				// onClick matches this emerald block by both its name and its type and goes back
				// by running cgui.
				ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
		        ItemMeta bbm = bb.getItemMeta();
		        bbm.setDisplayName("§cBack to overview");
		        bb.setItemMeta(bbm);
			
				ItemStack ds = new ItemStack(Material.REDSTONE_BLOCK);
				ItemMeta dsm = ds.getItemMeta();
				dsm.setDisplayName("§bBlock of Redstone");
				ds.setAmount(1);
				ds.setItemMeta(dsm);
				
				ItemStack nb = new ItemStack(Material.HOPPER);
				ItemMeta nbm = nb.getItemMeta();
				nbm.setDisplayName("§bHopper");
				nb.setAmount(1);
				nb.setItemMeta(nbm);
				
		    	ItemStack ps = new ItemStack(Material.DROPPER);
				ItemMeta psm = ps.getItemMeta();
				psm.setDisplayName("§bDropper");
				ps.setAmount(1);
				ps.setItemMeta(psm);
								
				ItemStack pss = new ItemStack(Material.IRON_TRAPDOOR);
				ItemMeta pssm = pss.getItemMeta();
				pss.setAmount(1);
				pssm.setDisplayName("§bIron Trapdoor");
				pss.setItemMeta(pssm);
				
		    	ItemStack tnt = new ItemStack(Material.SPRUCE_FENCE_GATE);
				ItemMeta tntm = tnt.getItemMeta();
				tnt.setAmount(1);
				tntm.setDisplayName("§bSpruce Fence Gate");
				tnt.setItemMeta(tntm);	
				
				ItemStack l = new ItemStack(Material.BIRCH_FENCE_GATE);
				ItemMeta lm = l.getItemMeta();
				lm.setDisplayName("§bBirch Fence Gate");
				l.setAmount(1);
				l.setItemMeta(lm);			
					
				ItemStack spp = new ItemStack(Material.JUNGLE_FENCE_GATE);
				ItemMeta sppm = spp.getItemMeta();
				sppm.setDisplayName("§bJungle Fence Gate");
				spp.setAmount(1);
				spp.setItemMeta(sppm);
				
				ItemStack wpp = new ItemStack(Material.DARK_OAK_FENCE_GATE);
				ItemMeta wppm = wpp.getItemMeta();
				wppm.setDisplayName("§bDark Oak Fence Gate");
				wpp.setAmount(1);
				wpp.setItemMeta(wppm);	
					
				ItemStack rso = new ItemStack(Material.ACACIA_FENCE_GATE);
				ItemMeta rsom = rso.getItemMeta();
				rsom.setDisplayName("§bAcacia Fence Gate");
				rso.setAmount(1);
				rso.setItemMeta(rsom);	
				
				// The Oak Door stack starts from an item that ItemCreator builds from a numeric
				// id; after it is copied into a new ItemStack, its display name is set again here.
				ItemStack bu = new ItemStack(ItemCreator.CreateItemwithID(324, 0, 1, "§bOak Door", null));
				ItemMeta bum = bu.getItemMeta();
				bum.setDisplayName("§bOak Door");
				bu.setAmount(1);
				bu.setItemMeta(bum);	
				
				ItemStack wb = new ItemStack(Material.IRON_DOOR);
				ItemMeta wbm = wb.getItemMeta();
				wbm.setDisplayName("§bIron Door");
				wb.setAmount(1);
				wb.setItemMeta(wbm);
				
				// The repeated colour codes in this name are part of the exact string onClick
				// compares, together with the REDSTONE type.
				ItemStack tr = new ItemStack(Material.REDSTONE);
				ItemMeta trm = tr.getItemMeta();
				trm.setDisplayName("§d§d§dRedstone");
				tr.setAmount(1);
				tr.setItemMeta(trm);
				
				ItemStack of = new ItemStack(Material.DIODE);
				ItemMeta ofm = of.getItemMeta();
				ofm.setDisplayName("§bRedstone Repeater");
				of.setAmount(1);
				of.setItemMeta(ofm);
				
				ItemStack rsl = new ItemStack(Material.REDSTONE_COMPARATOR);
				ItemMeta rslm = rsl.getItemMeta();
				rslm.setDisplayName("§bRedstone Comparator");
				rsl.setAmount(1);
				rsl.setItemMeta(rslm);
				
				// The four wooden doors from here on are matched in onClick by display name alone,
				// so these exact strings, with their repeated §b codes, must stay in step with the
				// handler's checks.
				ItemStack tw = new ItemStack(ItemCreator.CreateItemwithID(427, 0, 1, "§b§b§b§bSpruce Door", null));
				ItemMeta twm = tw.getItemMeta();
				twm.setDisplayName("§b§b§b§bSpruce Door");
				tw.setAmount(1);
				tw.setItemMeta(twm);
				
				ItemStack lpp = new ItemStack(ItemCreator.CreateItemwithID(428, 0, 1, "§b§b§b§bBirch Door", null));
				ItemMeta lppm = lpp.getItemMeta();
				lppm.setDisplayName("§b§b§b§bBirch Door");
				lpp.setAmount(1);
				lpp.setItemMeta(lppm);
				
				ItemStack hpp = new ItemStack(ItemCreator.CreateItemwithID(429, 0, 1, "§b§b§b§bJungle Door", null));
				ItemMeta hppm = hpp.getItemMeta();
				hppm.setDisplayName("§b§b§b§bJungle Door");
				hpp.setAmount(1);
				hpp.setItemMeta(hppm);
				
				ItemStack dld = new ItemStack(ItemCreator.CreateItemwithID(430, 0, 1, "§b§b§b§bAcacia Door", null));
				ItemMeta dldm = dld.getItemMeta();
				dldm.setDisplayName("§b§b§b§bAcacia Door");
				dld.setAmount(1);
				dld.setItemMeta(dldm);
				
				// Both arrows are unlit redstone lamps, and besides their names the stack size
				// tells them apart in onClick: 3 for the one named >, 1 for the one named <.
				ItemStack sw = new ItemStack(Material.REDSTONE_LAMP_OFF);
				ItemMeta swm = sw.getItemMeta();
				swm.setDisplayName("§b>");
				sw.setAmount(3);
				sw.setItemMeta(swm);
				
				ItemStack sb = new ItemStack(Material.REDSTONE_LAMP_OFF);
				ItemMeta sbm = sb.getItemMeta();
				sbm.setDisplayName("§b<");
				sb.setAmount(1);
				sb.setItemMeta(sbm);
				
		        // The filler pane's name is only a colour code, and onClick cancels clicks on it
		        // so it cannot be taken out.
		        ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
		        ItemMeta PlatzMeta = Platz.getItemMeta();
		        PlatzMeta.setDisplayName("§8");
		        Platz.setItemMeta(PlatzMeta);
		        
		        // Close shares its material with the Block of Redstone, so the giveaway check for
		        // that block also compares display names, and a click on Close yields no redstone.
		        ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short)15);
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
				
				// Slots 0 to 17 fill the top two rows in the same order onClick checks the
				// giveaway items; slots 18 to 26 form the navigation row.
				inv.setItem(0, ds);
				inv.setItem(1, nb);
				inv.setItem(2, ps);
				inv.setItem(3, pss);
				inv.setItem(4, tnt);
				inv.setItem(5, l);
				inv.setItem(6, spp);
				inv.setItem(7, wpp);
				inv.setItem(8, rso);
				inv.setItem(9, bu);
				inv.setItem(10, wb);
				inv.setItem(11, tr);
				inv.setItem(12, of);
				inv.setItem(13, rsl);
				inv.setItem(14, tw);
				inv.setItem(15, lpp);
				inv.setItem(16, hpp);
				inv.setItem(17, dld);
				inv.setItem(18, bb);
				// Slot 19 holds the 3-lamp stack named > and slot 20 the single lamp named <.
				inv.setItem(19, sw);
				inv.setItem(20, sb);
				inv.setItem(21, Platz);
				inv.setItem(22, Platz);
				inv.setItem(23, Platz);
				if(p.hasPermission("cgui.fly")){
					inv.setItem(24, fl);	
				} else {
					// Without cgui.fly the slot gets the same filler as 21 to 23, whose clicks
					// onClick cancels.
					inv.setItem(24, Platz);
				}
				inv.setItem(25, tk);
				inv.setItem(26, Close);
				
				// Opens this player's fresh copy, which the field now also points to for title
				// matching.
				p.openInventory(inv);
			
		}
		
		
		
		return true;
	}
	
	

	/**
	 * Runs for every inventory click on the server. It does not return after a match, so every
	 * later check still runs and is kept apart only by its own item conditions.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e){
		
		Inventory clicked = e.getInventory();
		// Pages are compared by title rather than by object, because the field is swapped on each
		// open and may hold another player's copy. Raw slots number the top 27 slots first, so raw
		// slot 30 is in the player's own inventory and is ignored, as is a negative slot outside
		// the window.
		if(clicked == null || !inv.getName().equals(clicked.getName())
				|| e.getRawSlot() < 0 || e.getRawSlot() >= clicked.getSize()){
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		// Only items carrying a display name are handled
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			// Returning here keeps the later getItemMeta().getDisplayName() calls from running on
			// empty slots or unnamed items.
			return;
		}
		
		// The view is closed before cgui runs, so that command starts with this page no longer
		// open.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview") && e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)){
			
			e.setCancelled(true);
			p.closeInventory();
			
			p.performCommand("cgui");		
		}
		
		// Worked case: the lamp in slot 20 is a stack of 1 named §b<, so all three tests pass and
		// cgui-rs runs; the 3-lamp stack fails the amount test here.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b<") && e.getCurrentItem().getType().equals((Material.REDSTONE_LAMP_OFF)) && e.getCurrentItem().getAmount() == 1 ){
			
			e.setCancelled(true);
			p.closeInventory();
			
			p.performCommand("cgui-rs");		
		}
		
		// Only a 3-lamp stack named §b> passes, and it runs cgui-rs3.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>") && e.getCurrentItem().getType().equals((Material.REDSTONE_LAMP_OFF)) && e.getCurrentItem().getAmount() == 3 ){
			
			e.setCancelled(true);
			p.closeInventory();
			
			p.performCommand("cgui-rs3");		
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)){
			
			// Cancelling without closing keeps both the filler in place and the menu open.
			e.setCancelled(true);
					
		}
		
		// Close only cancels and shuts the view; its stack still reaches the Block of Redstone
		// checks below, which its name fails.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)){
			
			e.setCancelled(true);
			p.closeInventory();
		}
		
		// Each giveaway block accepts the item's own permission, the section-wide cgui.rs.all, or
		// the global cgui.all. When none of these is held, a click on that item is cancelled and
		// its message sent.
		if(p.hasPermission("cgui.rs.rsblock") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// Type and name must both match here, since Close is also a redstone block.
			if(e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBlock of Redstone")){
				e.setCancelled(true);
				// Each grant is a fresh stack of 64 added to the player's own inventory, and
				// updateInventory resends the contents so the new stack shows on the client at
				// once.
				ItemStack REDSTONE_BLOCK = new ItemStack(Material.REDSTONE_BLOCK, 64);
				p.getInventory().addItem(new ItemStack[] {REDSTONE_BLOCK});
				p.updateInventory();
			}
		} else if(e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBlock of Redstone")){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.rsblock §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.hopper") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// Hopper, dropper and iron trapdoor are matched by type alone, each under its own
			// node.
			if(e.getCurrentItem().getType().equals(Material.HOPPER)){
				e.setCancelled(true);
				ItemStack HOPPER = new ItemStack(Material.HOPPER, 64);
				p.getInventory().addItem(new ItemStack[] {HOPPER});
				p.updateInventory();
			}
		} else if(e.getCurrentItem().getType().equals(Material.HOPPER)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.hopper §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.dropper") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.DROPPER)){
				e.setCancelled(true);
				ItemStack DROPPER = new ItemStack(Material.DROPPER, 64);
				p.getInventory().addItem(new ItemStack[] {DROPPER});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.DROPPER)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.dropper §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.itd") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.IRON_TRAPDOOR)){
				e.setCancelled(true);
				ItemStack IRON_TRAPDOOR = new ItemStack(Material.IRON_TRAPDOOR, 64);
				p.getInventory().addItem(new ItemStack[] {IRON_TRAPDOOR});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.IRON_TRAPDOOR)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.itd §4Fehlt!");
		}
		
		
		// Each wooden fence gate has its own node, sfg, bfg, jfg, dofg or afg, and is matched by
		// its type alone.
		if(p.hasPermission("cgui.rs.sfg") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.SPRUCE_FENCE_GATE)){
				e.setCancelled(true);
				ItemStack SPRUCE_FENCE_GATE = new ItemStack(Material.SPRUCE_FENCE_GATE, 64);
				p.getInventory().addItem(new ItemStack[] {SPRUCE_FENCE_GATE});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.SPRUCE_FENCE_GATE)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.sfg §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.bfg") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.BIRCH_FENCE_GATE)){
				e.setCancelled(true);
				ItemStack BIRCH_FENCE_GATE = new ItemStack(Material.BIRCH_FENCE_GATE, 64);
				p.getInventory().addItem(new ItemStack[] {BIRCH_FENCE_GATE});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.BIRCH_FENCE_GATE)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.bfg §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.jfg") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.JUNGLE_FENCE_GATE)){
				e.setCancelled(true);
				ItemStack JUNGLE_FENCE_GATE = new ItemStack(Material.JUNGLE_FENCE_GATE, 64);
				p.getInventory().addItem(new ItemStack[] {JUNGLE_FENCE_GATE});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.JUNGLE_FENCE_GATE)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.jfg §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.dofg") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.DARK_OAK_FENCE_GATE)){
				e.setCancelled(true);
				ItemStack DARK_OAK_FENCE_GATE = new ItemStack(Material.DARK_OAK_FENCE_GATE, 64);
				p.getInventory().addItem(new ItemStack[] {DARK_OAK_FENCE_GATE});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.DARK_OAK_FENCE_GATE)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.dofg §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.afg") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.ACACIA_FENCE_GATE)){
				e.setCancelled(true);
				ItemStack ACACIA_FENCE_GATE = new ItemStack(Material.ACACIA_FENCE_GATE, 64);
				p.getInventory().addItem(new ItemStack[] {ACACIA_FENCE_GATE});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.ACACIA_FENCE_GATE)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.afg §4Fehlt!");
		}

		
		// Matched by the WOOD_DOOR type alone; the Oak Door display name is not checked here.
		if(p.hasPermission("cgui.rs.door") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.WOOD_DOOR)){
				e.setCancelled(true);
				ItemStack WOOD_DOOR = new ItemStack(Material.WOOD_DOOR, 64);
				p.getInventory().addItem(new ItemStack[] {WOOD_DOOR});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.WOOD_DOOR)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.door §4Fehlt!");
		}
		
		
		// The iron door is matched by type, under the idoor node.
		if(p.hasPermission("cgui.rs.idoor") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			if(e.getCurrentItem().getType().equals(Material.IRON_DOOR)){
				e.setCancelled(true);
				ItemStack IRON_DOOR = new ItemStack(Material.IRON_DOOR, 64);
				p.getInventory().addItem(new ItemStack[] {IRON_DOOR});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.IRON_DOOR)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.idoor §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.rs") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// The name is checked too, so only a stack carrying exactly this repeated-code
			// Redstone name triggers the grant, not just any redstone dust.
			if(e.getCurrentItem().getType().equals(Material.REDSTONE) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§d§d§dRedstone")){
				e.setCancelled(true);
				ItemStack REDSTONE = new ItemStack(Material.REDSTONE, 64);
				p.getInventory().addItem(new ItemStack[] {REDSTONE});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.REDSTONE) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§d§d§dRedstone")){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.rs §4Fehlt!");
		}

		
		if(p.hasPermission("cgui.rs.rsr") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// DIODE is the Material of the repeater shown in slot 12, matched by type under the
			// rsr node.
			if(e.getCurrentItem().getType().equals(Material.DIODE)){
				e.setCancelled(true);
				ItemStack DIODE = new ItemStack(Material.DIODE, 64);
				p.getInventory().addItem(new ItemStack[] {DIODE});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.DIODE)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.rsr §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.rsc") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// The comparator is matched by type, under the rsc node.
			if(e.getCurrentItem().getType().equals(Material.REDSTONE_COMPARATOR)){
				e.setCancelled(true);
				ItemStack REDSTONE_COMPARATOR = new ItemStack(Material.REDSTONE_COMPARATOR, 64);
				p.getInventory().addItem(new ItemStack[] {REDSTONE_COMPARATOR});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getType().equals(Material.REDSTONE_COMPARATOR)){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.rsc §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.sdoor") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// Matched by name only, whatever the clicked stack's type; the grant itself is 64 of
			// SPRUCE_DOOR_ITEM.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bSpruce Door")){
				e.setCancelled(true);
				ItemStack SPRUCE_DOOR_ITEM = new ItemStack(Material.SPRUCE_DOOR_ITEM, 64);
				p.getInventory().addItem(new ItemStack[] {SPRUCE_DOOR_ITEM});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bSpruce Door")){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.sdoor §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.bdoor") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// As with the spruce door, only the name is compared, and BIRCH_DOOR_ITEM is handed
			// out.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bBirch Door")){
				e.setCancelled(true);
				ItemStack BIRCH_DOOR_ITEM = new ItemStack(Material.BIRCH_DOOR_ITEM, 64);
				p.getInventory().addItem(new ItemStack[] {BIRCH_DOOR_ITEM});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bBirch Door")){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.bdoor §4Fehlt!");
		}
		
		
		if(p.hasPermission("cgui.rs.jdoor") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// Name-only match under the jdoor node, handing out JUNGLE_DOOR_ITEM.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bJungle Door")){
				e.setCancelled(true);
				ItemStack JUNGLE_DOOR_ITEM = new ItemStack(Material.JUNGLE_DOOR_ITEM, 64);
				p.getInventory().addItem(new ItemStack[] {JUNGLE_DOOR_ITEM});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bJungle Door")){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.jdoor §4Fehlt!");
		}	
		
		
		if(p.hasPermission("cgui.rs.adoor") || p.hasPermission("cgui.rs.all") || p.hasPermission("cgui.all")){
			// Last giveaway check: name-only match under the adoor node, handing out
			// ACACIA_DOOR_ITEM. Clicks that match none of the checks above are left uncancelled.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bAcacia Door")){
				e.setCancelled(true);
				ItemStack ACACIA_DOOR_ITEM = new ItemStack(Material.ACACIA_DOOR_ITEM, 64);
				p.getInventory().addItem(new ItemStack[] {ACACIA_DOOR_ITEM});
				p.updateInventory();
			}	
		} else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bAcacia Door")){
			e.setCancelled(true);
			p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.adoor §4Fehlt!");
		}	
		
	

		
		
		
		
		
	}
		
		
	}
