/*
 * Builds and serves the first of three pages of a chest menu that hands out redstone components.
 * onCommand answers cgui-rs from a player by rebuilding the shared inv field at 27 slots with its
 * old title. It fills two rows with component items and a bottom navigation row, then opens the
 * menu. onClick runs its checks on a clicked named item: the back, page, filler and close checks
 * come first and apply in any inventory. The component checks run only if the clicked inventory
 * has inv's title and the raw slot lies inside it; they give 64 of the clicked material to players
 * who hold its permission. The inv field, which onClick reads only for its title, links the two
 * methods.
 */
package me.lanteria.INV.Redstone;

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
 * One instance serves as both command executor and click listener, so every player who opens the
 * menu through it writes to the same inv field.
 */
public class rs implements CommandExecutor, Listener {
	/**
	 * Gives the menu its title. onCommand fills a fresh inventory of that title for each open, as
	 * slot 24 depends on the opener's permission.
	 */
	Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI §cRedstone <1/3>");

	/**
	 * Non-player senders get a message and nothing else; for players the menu is rebuilt only when
	 * the command name is cgui-rs, ignoring case. Every path returns true, so Bukkit never answers
	 * with the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (!(cs instanceof Player)) {
			// The message is prefixed with Main.nperms, like every denial message sent from
			// onClick.
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player)cs;
		if (cmd.getName().equalsIgnoreCase("cgui-rs")) {	
				// Size 27 and the title are read from the previous inventory, so the title that
				// onClick compares against stays the same across opens. If a second player runs
				// the command, the field is replaced while the first player keeps viewing the
				// older object; clicks there still pass onClick's title check because only the
				// title is compared.
				inv = Bukkit.createInventory(null, inv.getSize(), inv.getTitle());
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1, 10);	
				
				
				
			
	// Overview-Item
			ItemStack bb = new ItemStack(Material.EMERALD_BLOCK, 1, (short)15);
			ItemMeta bbm = bb.getItemMeta();
			// onClick matches this item by both this display name, ignoring case, and the
			// EMERALD_BLOCK type, so changing either one here stops the back button from working.
			bbm.setDisplayName("§cBack-to-overview");
			bb.setItemMeta(bbm);
				
				
				
	// Dispenser-Item
			ItemStack ds = new ItemStack(Material.DISPENSER);
			ItemMeta dsm = ds.getItemMeta();
			dsm.setDisplayName("§bDispenser");
			ds.setItemMeta(dsm);
				
				
	// Noteblock-Item
			ItemStack nb = new ItemStack(Material.NOTE_BLOCK);
			ItemMeta nbm = nb.getItemMeta();
			nbm.setDisplayName("§bNote Block");
			nb.setAmount(1);
			nb.setItemMeta(nbm);
				
	// Sticky-Piston-Item
			ItemStack ps = new ItemStack(Material.PISTON_STICKY_BASE);
			ItemMeta psm = ps.getItemMeta();
			psm.setDisplayName("§bSticky Piston");
			ps.setAmount(1);
			ps.setItemMeta(psm);
				
	// Piston-Item
			ItemStack pss = new ItemStack(Material.PISTON_BASE);
			ItemMeta pssm = pss.getItemMeta();
			pss.setAmount(1);
			pssm.setDisplayName("§bPiston");
			pss.setItemMeta(pssm);	
				
    // TNT-Item
			ItemStack tnt = new ItemStack(Material.TNT);
			ItemMeta tntm = tnt.getItemMeta();
			tnt.setAmount(1);
			tntm.setDisplayName("§cTNT");
			tnt.setItemMeta(tntm);
			
	// Lever-Item			
			ItemStack l = new ItemStack(Material.LEVER);
			ItemMeta lm = l.getItemMeta();
			lm.setDisplayName("§bLever");
			l.setAmount(1);
			l.setItemMeta(lm);	
		
	// Stone-Plate-Item		
			ItemStack spp = new ItemStack(Material.STONE_PLATE);
			ItemMeta sppm = spp.getItemMeta();
			sppm.setDisplayName("§bStone Pressure Plate");
			spp.setAmount(1);
			spp.setItemMeta(sppm);	
			
	// Wood-Plate-Item		
			ItemStack wpp = new ItemStack(Material.WOOD_PLATE);
			ItemMeta wppm = wpp.getItemMeta();
			wppm.setDisplayName("§bWooden Pressure Plate");
			wpp.setAmount(1);
			wpp.setItemMeta(wppm);		
			
	// Redstone-Torch-Item	
			ItemStack rso = new ItemStack(Material.REDSTONE_TORCH_ON);
			ItemMeta rsom = rso.getItemMeta();
			// The run of repeated colour codes makes this name differ from a plain torch's;
			// onClick gives torches only when both the REDSTONE_TORCH_ON type and this exact name
			// match.
			rsom.setDisplayName("§b§b§b§c§c§bRedstone Torch");
			rso.setAmount(1);
			rso.setItemMeta(rsom);				
				
	// Button-Item	
			ItemStack bu = new ItemStack(Material.STONE_BUTTON);
			ItemMeta bum = bu.getItemMeta();
			bum.setDisplayName("§bButton");
			bu.setAmount(1);
			bu.setItemMeta(bum);
				
	// Wood-Button-Item	
			ItemStack wb = new ItemStack(Material.WOOD_BUTTON);
			ItemMeta wbm = wb.getItemMeta();
			// Both buttons share this name; onClick tells them apart only by type, STONE_BUTTON
			// versus WOOD_BUTTON, each with its own permission node.
			wbm.setDisplayName("§bButton");
			wb.setAmount(1);
			wb.setItemMeta(wbm);	
			
	// Trapdoor-Item	
			ItemStack tr = new ItemStack(Material.TRAP_DOOR);
			ItemMeta trm = tr.getItemMeta();
			trm.setDisplayName("§bWooden Trapdoor");
			tr.setAmount(1);
			tr.setItemMeta(trm);				
			
	// Oak-Fence-Gate-Item	
			ItemStack of = new ItemStack(Material.FENCE_GATE);
			ItemMeta ofm = of.getItemMeta();
			ofm.setDisplayName("§bOak Fence Gate");
			of.setAmount(1);
			of.setItemMeta(ofm);		
			
	// Redstone-Lamp-Item	
			ItemStack rsl = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta rslm = rsl.getItemMeta();
			// The page items at slots 19 and 20 are also REDSTONE_LAMP_OFF, so onClick hands out
			// lamps only when this exact name matches as well.
			rslm.setDisplayName("§b§b§b§bRedstone Lamp");
			rsl.setAmount(1);
			rsl.setItemMeta(rslm);

	// Tripwire-Hook-Item	
			ItemStack tw = new ItemStack(Material.TRIPWIRE_HOOK);
			ItemMeta twm = tw.getItemMeta();
			twm.setDisplayName("§bTripwire Hook");
			tw.setAmount(1);
			tw.setItemMeta(twm);	
	
	
	// Gold-Pressure-Plate-Item	
			ItemStack lpp = new ItemStack(Material.GOLD_PLATE);
			ItemMeta lppm = lpp.getItemMeta();
			lppm.setDisplayName("§bWeighted Pressure Plate (Light)");
			lpp.setAmount(1);
			lpp.setItemMeta(lppm);
			
	// Iron-Pressure-Plate-Item	
			ItemStack hpp = new ItemStack(Material.IRON_PLATE);
			ItemMeta hppm = hpp.getItemMeta();
			hppm.setDisplayName("§bWeighted Pressure Plate (Heavy)");
			hpp.setAmount(1);
			hpp.setItemMeta(hppm);		
			
	// Daylight-Sensor-Item	
			ItemStack dld = new ItemStack(Material.DAYLIGHT_DETECTOR);
			ItemMeta dldm = dld.getItemMeta();
			dldm.setDisplayName("§bDaylight Detector");
			dld.setAmount(1);
			dld.setItemMeta(dldm);		
			
	// Seite-Item	
			ItemStack sw = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta swm = sw.getItemMeta();
			swm.setDisplayName("§b>");
			// The stack size is part of the key: onClick runs cgui-rs2 only for a
			// REDSTONE_LAMP_OFF named "§b>" with amount 2.
			sw.setAmount(2);
			sw.setItemMeta(swm);				
			
	// Seite-Item	
			ItemStack sww = new ItemStack(Material.REDSTONE_LAMP_OFF);
			ItemMeta swwm = sww.getItemMeta();
			swwm.setDisplayName("§b>>");
			// Likewise onClick runs cgui-rs3 only when the name "§b>>" and amount 3 both match.
			sww.setAmount(3);
			sww.setItemMeta(swwm);	
	
			
	// Platz-Item	
			ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
			ItemMeta PlatzMeta = Platz.getItemMeta();
			// The name holds only a colour code and no text; onClick cancels any click on a
			// STAINED_GLASS_PANE carrying this name, which locks all filler slots.
			PlatzMeta.setDisplayName("§8");
			Platz.setItemMeta(PlatzMeta);
	
			
	// Close-Item	
			ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short)15);
			ItemMeta CloseM = Close.getItemMeta();
			// onClick matches Close by this name together with the REDSTONE_BLOCK type, then
			// closes the player's view.
			CloseM.setDisplayName("§cClose");
			Close.setItemMeta(CloseM);	
			
	// Trash-Item
			ItemStack tk = new ItemStack(Material.BONE);
			ItemMeta tkm = tk.getItemMeta();
			tkm.setDisplayName("§cTrashcan");
			tk.setItemMeta(tkm);
			
		
	// Fly-Item
			ItemStack fl = new ItemStack(Material.FEATHER);
			ItemMeta fly = fl.getItemMeta();
			fly.setDisplayName("§b§b§bFly");
			fl.setItemMeta(fly);
	
	
			
			// Inventory Leiste 1
	  inv.setItem(0,ds);
	  inv.setItem(1, nb);
	  inv.setItem(2, ps);
	  inv.setItem(3, pss);
	  inv.setItem(4, tnt);
	  inv.setItem(5, l);
	  inv.setItem(6, spp);
	  inv.setItem(7, wpp);
	  inv.setItem(8, rso);
			// Inventory Leiste 2
	  inv.setItem(9, bu);
	  inv.setItem(10, wb);
	  inv.setItem(11, tr);
	  inv.setItem(12, of);
	  inv.setItem(13, rsl);
	  inv.setItem(14, tw);
	  inv.setItem(15, lpp);
	  inv.setItem(16, hpp);
	  inv.setItem(17, dld);

	  // Inventory Leiste 3
	  inv.setItem(18, bb);
	  inv.setItem(19, sw);
	  inv.setItem(20, sww);
	  inv.setItem(21, Platz);
	  inv.setItem(22, Platz);
	  inv.setItem(23, Platz);
	  // Only holders of cgui.cm see the Fly item; everyone else gets a filler pane in slot 24.
	  if(p.hasPermission("cgui.cm")) {	  
	  inv.setItem(24, fl);
	  }else {
	  inv.setItem(24, Platz);
	  }
	  inv.setItem(25, tk);
	  inv.setItem(26, Close);
	  
	  // Opens the freshly filled object; the field keeps pointing at it until the next run of the
	  // command.
	  p.openInventory(inv);

	  
	  
		}
		return true;
	}
	
		
	// Item-Click-Event
			@EventHandler
			public void onClick(InventoryClickEvent e) {
				Inventory inventory = e.getInventory(); 
				// The cast happens before the try, so only the code after it is covered by the
				// catch at the end.
				Player p = (Player) e.getWhoClicked();
				try {
				// Only items carrying a display name are handled
				if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
					return;
				}
				// Cancelling keeps the emerald block from being taken; the player then runs cgui
				// as a command, leading back to the overview.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack-to-overview") && e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK)) {
					e.setCancelled(true);
					p.closeInventory();
					p.performCommand("cgui");
				}
				
				 
				// Amount 2 separates this "§b>" lamp from the other page item, which has amount 3.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>") && e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) &&(e.getCurrentItem().getAmount() == 2)) {
						e.setCancelled(true);
						 p.closeInventory();
						 p.performCommand("cgui-rs2");
						
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b>>") && e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && (e.getCurrentItem().getAmount()==3)) { 
							e.setCancelled(true);
							 p.closeInventory();
							 p.performCommand("cgui-rs3");
							}
			
				// Filler panes only get the click cancelled; nothing else happens for them.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
					 e.setCancelled(true);		
				}
				// The else-if below runs only when the clicked item is not Close: a click whose
				// event has no inventory and slot -1 is cancelled.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)) {
					 e.setCancelled(true);
					 p.closeInventory(); 
				}else if ((inventory == null) && (e.getSlot() == -1)) {
					e.setCancelled(true); 
				}
				// Everything below needs the clicked inventory to carry inv's title and the raw
				// slot to fall in 0 to size-1, the menu's own 27 slots. For example, a click at
				// raw slot 30, in the player's own inventory shown below, returns here, so the
				// player's own items of the same types are never treated as menu items.
				if (inventory == null || !inv.getTitle().equals(inventory.getTitle()) || e.getRawSlot() < 0 || e.getRawSlot() >= inventory.getSize()) {
					return;
				}
				// Dispenser
if(e.getCurrentItem().getType().equals(Material.DISPENSER) && !p.hasPermission("cgui.rs.dispenser") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 // Reached when the item is a DISPENSER and the player holds none of cgui.rs.dispenser,
	 // cgui.rs.all and cgui.all; the click is cancelled and the missing node is named. Each block
	 // below repeats this shape with its own node, for example cgui.rs.tnt for TNT.
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.dispenser §4Fehlt!");
}else {
			// The else branch also runs for every other type, so the type is tested again before
			// anything is given. A player who holds only cgui.rs.all fails the first test and
			// lands here, getting dispensers.
			if (e.getCurrentItem().getType().equals(Material.DISPENSER)) {
				 e.setCancelled(true);					          
						          // Each grant is a fresh stack of 64, unrelated to the menu
						          // item's amount of 1, and carries no display name.
						          ItemStack DISPENSER = new ItemStack(Material.DISPENSER, 64);    
						          // addItem fills matching stacks and then free slots of the
						          // player's own inventory.
						          p.getInventory().addItem(new ItemStack[] { DISPENSER});
						          // Resends the player's inventory to the client so the added
						          // stack shows right after the cancelled click.
						          p.updateInventory();
					        }
			
}
// Note-Block
if(e.getCurrentItem().getType().equals(Material.NOTE_BLOCK) && !p.hasPermission("cgui.rs.nb") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.nb §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.NOTE_BLOCK)) {
				 e.setCancelled(true);					          
						          ItemStack NOTE_BLOCK = new ItemStack(Material.NOTE_BLOCK, 64);    
						          p.getInventory().addItem(new ItemStack[] { NOTE_BLOCK});
						          p.updateInventory();
					        }
					      }
// Sticky-Piston
if(e.getCurrentItem().getType().equals(Material.PISTON_STICKY_BASE) && !p.hasPermission("cgui.rs.stpiston") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.stpiston §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.PISTON_STICKY_BASE)) {
				 e.setCancelled(true);					          
						          ItemStack PISTON_STICKY_BASE = new ItemStack(Material.PISTON_STICKY_BASE, 64);    
						          p.getInventory().addItem(new ItemStack[] { PISTON_STICKY_BASE});
						          p.updateInventory();
					        }
					      }
// Piston
if(e.getCurrentItem().getType().equals(Material.PISTON_BASE) && !p.hasPermission("cgui.rs.piston") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.piston §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.PISTON_BASE)) {
				 e.setCancelled(true);					          
						          ItemStack PISTON_BASE = new ItemStack(Material.PISTON_BASE, 64);    
						          p.getInventory().addItem(new ItemStack[] { PISTON_BASE});
						          p.updateInventory();
					        }
					      }
// TNT
if(e.getCurrentItem().getType().equals(Material.TNT) && !p.hasPermission("cgui.rs.tnt") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.tnt §4Fehlt!");
}else {
	if (e.getCurrentItem().getType().equals(Material.TNT)) {
		 e.setCancelled(true);					          
				          ItemStack TNT = new ItemStack(Material.TNT, 64);    
				          p.getInventory().addItem(new ItemStack[] { TNT});
				          p.updateInventory();
			        }
}
// Lever
if(e.getCurrentItem().getType().equals(Material.LEVER) && !p.hasPermission("cgui.rs.lever") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.lever §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.LEVER)) {
				 e.setCancelled(true);					          
						          ItemStack LEVER = new ItemStack(Material.LEVER, 64);    
						          p.getInventory().addItem(new ItemStack[] {LEVER});
						          p.updateInventory();
					        }
					      }
// Gold-Pressure-Plate
if(e.getCurrentItem().getType().equals(Material.GOLD_PLATE) && !p.hasPermission("cgui.rs.gplate") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.gplate §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.GOLD_PLATE)) {
				 e.setCancelled(true);					          
						          ItemStack GOLD_PLATE = new ItemStack(Material.GOLD_PLATE, 64);    
						          p.getInventory().addItem(new ItemStack[] {GOLD_PLATE});
						          p.updateInventory();
					        }
					      }
// Stone-Pressure-Plate
if(e.getCurrentItem().getType().equals(Material.STONE_PLATE) && !p.hasPermission("cgui.rs.splate") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.splate §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.STONE_PLATE)) {
				 e.setCancelled(true);					          
						          ItemStack STONE_PLATE = new ItemStack(Material.STONE_PLATE, 64);    
						          p.getInventory().addItem(new ItemStack[] {STONE_PLATE});
						          p.updateInventory();
					        }
					      }
// Wood-Pressure-Plate
if(e.getCurrentItem().getType().equals(Material.WOOD_PLATE) && !p.hasPermission("cgui.rs.wplate") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.wplate §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.WOOD_PLATE)) {
				 e.setCancelled(true);					          
						          ItemStack WOOD_PLATE = new ItemStack(Material.WOOD_PLATE, 64);    
						          p.getInventory().addItem(new ItemStack[] {WOOD_PLATE});
						          p.updateInventory();
					        }
					      }
// Redstone-Torch
if(e.getCurrentItem().getType().equals(Material.REDSTONE_TORCH_ON) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§c§c§bRedstone Torch") && !p.hasPermission("cgui.rs.rstorch") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 // Reached only for a REDSTONE_TORCH_ON carrying the menu's exact torch name when the player
	 // lacks cgui.rs.rstorch, cgui.rs.all and cgui.all.
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.rstorch §4Fehlt!");
}else {
			// The name is checked again here because the else branch also runs when the first test
			// failed only because the name did not match.
			if (e.getCurrentItem().getType().equals(Material.REDSTONE_TORCH_ON) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§c§c§bRedstone Torch")) {
				 e.setCancelled(true);					          
						          ItemStack REDSTONE_TORCH_ON = new ItemStack(Material.REDSTONE_TORCH_ON, 64);    
						          p.getInventory().addItem(new ItemStack[] {REDSTONE_TORCH_ON});
						          p.updateInventory();
					        }
					      }   

// Iron-Pressure-Plate
if(e.getCurrentItem().getType().equals(Material.IRON_PLATE) && !p.hasPermission("cgui.rs.iplate") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.iplate §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.IRON_PLATE)) {
				 e.setCancelled(true);					          
						          ItemStack IRON_PLATE = new ItemStack(Material.IRON_PLATE, 64);    
						          p.getInventory().addItem(new ItemStack[] {IRON_PLATE});
						          p.updateInventory();
					        }
					      }
// Stone-Button
if(e.getCurrentItem().getType().equals(Material.STONE_BUTTON) && !p.hasPermission("cgui.rs.sbutton") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.sbutton §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.STONE_BUTTON)) {
				 e.setCancelled(true);					          
						          ItemStack STONE_BUTTON = new ItemStack(Material.STONE_BUTTON, 64);    
						          p.getInventory().addItem(new ItemStack[] {STONE_BUTTON});
						          p.updateInventory();
					        }
					      }
// Wood-Button
if(e.getCurrentItem().getType().equals(Material.WOOD_BUTTON) && !p.hasPermission("cgui.rs.wbutton") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.wbutton §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.WOOD_BUTTON)) {
				 e.setCancelled(true);					          
						          ItemStack WOOD_BUTTON = new ItemStack(Material.WOOD_BUTTON, 64);    
						          p.getInventory().addItem(new ItemStack[] {WOOD_BUTTON});
						          p.updateInventory();
					        }
					      }
// Trapdoor
if(e.getCurrentItem().getType().equals(Material.TRAP_DOOR) && !p.hasPermission("cgui.rs.trapdoor") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.trapdoor §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.TRAP_DOOR)) {
				 e.setCancelled(true);					          
						          ItemStack TRAP_DOOR = new ItemStack(Material.TRAP_DOOR, 64);    
						          p.getInventory().addItem(new ItemStack[] {TRAP_DOOR});
						          p.updateInventory();
					        }
					      }
// Oak-Fence-Gate
if(e.getCurrentItem().getType().equals(Material.FENCE_GATE) && !p.hasPermission("cgui.rs.oakfg") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.oakfg §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.FENCE_GATE)) {
				 e.setCancelled(true);					          
						          ItemStack FENCE_GATE = new ItemStack(Material.FENCE_GATE, 64);    
						          p.getInventory().addItem(new ItemStack[] {FENCE_GATE});
						          p.updateInventory();
					        }
					      }
// Redstone-Lamp
if(e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bRedstone Lamp") && !p.hasPermission("cgui.rs.rslamp") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 // Clicking the ">" page item at slot 19 also reaches this block as a REDSTONE_LAMP_OFF, but
	 // its name "§b>" differs from the lamp name, so neither this branch nor the giving branch
	 // below acts.
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.rslamp §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.REDSTONE_LAMP_OFF) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§b§bRedstone Lamp")) {
				 e.setCancelled(true);					          
						          ItemStack REDSTONE_LAMP_OFF = new ItemStack(Material.REDSTONE_LAMP_OFF, 64);    
						          p.getInventory().addItem(new ItemStack[] {REDSTONE_LAMP_OFF});
						          p.updateInventory();
					        }
					      }
// Tripwire-Hook
if(e.getCurrentItem().getType().equals(Material.TRIPWIRE_HOOK) && !p.hasPermission("cgui.rs.trhook") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.trhook §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.TRIPWIRE_HOOK)) {
				 e.setCancelled(true);					          
						          ItemStack TRIPWIRE_HOOK = new ItemStack(Material.TRIPWIRE_HOOK, 64);    
						          p.getInventory().addItem(new ItemStack[] {TRIPWIRE_HOOK});
						          p.updateInventory();
					        }
					      }
// Daylight-Sensor
if(e.getCurrentItem().getType().equals(Material.DAYLIGHT_DETECTOR) && !p.hasPermission("cgui.rs.dls") && !p.hasPermission("cgui.rs.all") && !p.hasPermission("cgui.all")) {
	 e.setCancelled(true);
	 p.sendMessage(Main.nperms + "Berechtigung §ccgui.rs.dls §4Fehlt!");
}else {
			if (e.getCurrentItem().getType().equals(Material.DAYLIGHT_DETECTOR)) {
				 e.setCancelled(true);					          
						          ItemStack DAYLIGHT_DETECTOR = new ItemStack(Material.DAYLIGHT_DETECTOR, 64);    
						          p.getInventory().addItem(new ItemStack[] {DAYLIGHT_DETECTOR});
						          p.updateInventory();
					        }
					      }
		
				}catch(Exception ex) {
					ex.printStackTrace();
				}
	  	}	
			}
