/*
 * Builds a six-row trashcan chest for the cgui-tk command and handles clicks on its control row.
 * With cgui.tk the top 45 slots (0 to 44) stay empty for items, and the bottom row holds Back,
 * Clear and Close among filler panes. Without it every slot is filled, mostly with panes that name
 * the missing permission, and a Fly feather may appear. A new inventory is built on every run, so
 * reopening through Clear starts from an empty chest. onClick matches buttons by display name and
 * material and turns most of them into commands; the Fly feather is handled by the cgui listener.
 */
package me.lanteria.INV;

import java.util.ArrayList;
import java.util.List;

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

public class tk implements CommandExecutor, Listener{
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;
		// Created on every call before the name and permission checks; 54 slots make six rows of
		// nine, the last row being slots 45 to 53.
		Inventory inv = Bukkit.createInventory(p.getPlayer(), 54, "§bC-GUI §7Trashcan");
		// Any other command name routed here returns true without opening anything.
		if (cmd.getName().equalsIgnoreCase("cgui-tk")) {
			if(p.hasPermission("cgui.tk")){
				p.getPlayer().playSound(p.getPlayer().getLocation(),
	                    Sound.ENDERMAN_TELEPORT, 1, 10);
				
			//Open
							
				
				ItemStack bb = new ItemStack(Material.EMERALD_BLOCK);
					      ItemMeta bbm = bb.getItemMeta();
					      bbm.setDisplayName("§cBack to overview");
					      bb.setItemMeta(bbm); 
					      
					     ItemStack sw = new ItemStack(Material.BARRIER);
					      ItemMeta swm = sw.getItemMeta();
					      swm.setDisplayName("§cClear");
					      sw.setItemMeta(swm); 
					      
					      // Same filler as the main menu, data value 15 and name "§8", so the "§8"
					      // check in either listener cancels clicks on it.
					      ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
						  ItemMeta PlatzMeta = Platz.getItemMeta();
						  PlatzMeta.setDisplayName("§8");
						  Platz.setItemMeta(PlatzMeta);
						      
						  ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
						  ItemMeta CloseM = Close.getItemMeta();
						  CloseM.setDisplayName("§cClose");
						  Close.setItemMeta(CloseM);
					    
					      //Inventar
					      
					      inv.setItem(45, bb);
					      inv.setItem(46, Platz);
					      inv.setItem(47, Platz);
					      inv.setItem(48, sw);
					      inv.setItem(49, Platz);
					      inv.setItem(50, Platz);
					      inv.setItem(51, Platz);
					      inv.setItem(52, Platz);
					      inv.setItem(53, Close);
					      
					      // No item is set in slots 0 to 44 on this path, which leaves five empty
					      // rows for players to drop items into.
					      p.openInventory(inv);
			}else{
				// The two strings join with no space, giving "KEINEBERECHTIGUNG!"; the pane name
				// built the same way is what onClick matches.
				p.sendMessage(Main.nperms + "KEINE" + "BERECHTIGUNG!");
				p.sendMessage(Main.nperms + "BERECHTIGUNG §ccgui.tk §4Fehlt!");
				
				// The same sound plays on denial as on success, followed by the notice chest
				// instead of a plain refusal.
				p.getPlayer().playSound(p.getPlayer().getLocation(),
	                    Sound.ENDERMAN_TELEPORT, 1, 10);
				
				// In the no-permission layout, Back uses BARRIER instead of EMERALD_BLOCK; onClick
				// takes either material for Back.
				ItemStack bb = new ItemStack(Material.BARRIER);
			      ItemMeta bbm = bb.getItemMeta();
			      bbm.setDisplayName("§cBack to overview");
			      bb.setItemMeta(bbm); 
			      
			     // Clear also uses BARRIER, so onClick tells it apart from Back only by display
			     // name.
			     ItemStack sw = new ItemStack(Material.BARRIER);
			      ItemMeta swm = sw.getItemMeta();
			      swm.setDisplayName("§cClear");
			      sw.setItemMeta(swm); 
			      
			      
			      // This pane uses data value 14 and the name "§4KEINEBERECHTIGUNG!", so its
			      // clicks are cancelled by the notice-pane check rather than the "§8" one.
			      ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
				  ItemMeta PlatzMeta = Platz.getItemMeta();
				  PlatzMeta.setDisplayName("§4KEINE" + "BERECHTIGUNG!");
				  // The lore repeats the missing permission node, so hovering any notice pane
				  // names it.
				  List<String> PlatzLore = new ArrayList<String>();
				  PlatzLore.add("§4BERECHTIGUNG §ccgui.tk §4FEHLT!");	  
				  PlatzMeta.setLore(PlatzLore);
				  Platz.setItemMeta(PlatzMeta);
				      
				  ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
				  ItemMeta CloseM = Close.getItemMeta();
				  CloseM.setDisplayName("§cClose");
				  Close.setItemMeta(CloseM);  
				  
				  // This feather's name matches the Fly check in the cgui listener, which toggles
				  // flight on click.
				  ItemStack fl = new ItemStack(Material.FEATHER);
			      ItemMeta fly = fl.getItemMeta();
			      fly.setDisplayName("§b§b§bFly");
			      fl.setItemMeta(fly);
				    
				    //Inventar
				      //Line1
					    		      
				      inv.setItem(0, Platz);
				      inv.setItem(1, Platz);
				      inv.setItem(2, Platz);
				      inv.setItem(3, Platz);
				      inv.setItem(4, Platz);
				      inv.setItem(5, Platz);
				      inv.setItem(6, Platz);
				      inv.setItem(7, Platz);
				      inv.setItem(8, Platz);
				      //Line2
				      inv.setItem(9, Platz);
				      inv.setItem(10, Platz);
				      inv.setItem(11, Platz);
				      inv.setItem(12, Platz);
				      inv.setItem(13, Platz);
				      inv.setItem(14, Platz);
				      inv.setItem(15, Platz);
				      inv.setItem(16, Platz);
				      inv.setItem(17, Platz);
				      
				      //Line 3
				      inv.setItem(18, Platz);
				      inv.setItem(19, Platz);
				      inv.setItem(20, Platz);
				      inv.setItem(21, Platz);
				      inv.setItem(22, Platz);
				      inv.setItem(23, Platz);
				      inv.setItem(24, Platz);
				      inv.setItem(25, Platz);
				      inv.setItem(26, Platz);
				    //Line 4
				      
				      inv.setItem(27, Platz);
				      inv.setItem(28, Platz);
				      inv.setItem(29, Platz);
				      inv.setItem(30, Platz);
				      inv.setItem(31, Platz);
				      inv.setItem(32, Platz);
				      inv.setItem(33, Platz);
				      inv.setItem(34, Platz);
				      inv.setItem(35, Platz);
				    //Line 5
				      
				      inv.setItem(36, Platz);
				      inv.setItem(37, Platz);
				      inv.setItem(38, Platz);
				      inv.setItem(39, Platz);
				      inv.setItem(40, Platz);
				      inv.setItem(41, Platz);
				      inv.setItem(42, Platz);
				      inv.setItem(43, Platz);
				      inv.setItem(44, Platz);
				      
				    //line 6 Items
				      
				      inv.setItem(45, bb);
				      inv.setItem(46, Platz);
				      inv.setItem(47, Platz);
				      inv.setItem(48, sw);
				      inv.setItem(49, Platz); 
				      inv.setItem(50, Platz);
				      inv.setItem(51, Platz);
				      
				      // The Fly feather appears at slot 52 only for players holding cgui.fly;
				      // others get a notice pane there.
				      if(p.hasPermission("cgui.fly")){
				      inv.setItem(52, fl);
				      }else{
					  inv.setItem(52, Platz);
				      }
				      inv.setItem(53, Close);
				      
					  p.openInventory(inv);
		    }
		 }
		return true;
	}
	/**
	 * This listener reacts in any inventory, because it only matches on name and material. Only
	 * items carrying a display name are handled.
	 */
	@EventHandler
	public void onClick (InventoryClickEvent e) {
		// The clicker is cast to Player unchecked, as in the main menu's listener, and this
		// handler has no try block.
		Player p = (Player) e.getWhoClicked();
		// Clicks on empty slots or on items without a display name leave the event untouched.
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}
		    // Back accepts both EMERALD_BLOCK and BARRIER, covering the permitted and the
		    // no-permission layouts, and reopens the main menu through cgui.
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBack to overview") && (e.getCurrentItem().getType().equals(Material.EMERALD_BLOCK) || e.getCurrentItem().getType().equals(Material.BARRIER))){
		        e.setCancelled(true);
		        p.closeInventory();
		        p.performCommand("cgui");
			}
		    // Clear closes the chest and runs cgui-tk again, which builds a new empty inventory;
		    // for a player without cgui.tk this just reopens the notice layout.
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClear") && e.getCurrentItem().getType().equals(Material.BARRIER)){
		        e.setCancelled(true);
		        p.closeInventory();
		        p.performCommand("cgui-tk");
		    }
		    // Filler clicks are cancelled and the chest stays open.
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)){
			        e.setCancelled(true);
			    }
		    // The name compared here is the joined string from onCommand, including the missing
		    // space.
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4KEINEBERECHTIGUNG!") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)){
			        e.setCancelled(true);
			    }
		    // Close is cancelled so the block cannot be taken, then the window is shut without
		    // running any command.
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)){
		        e.setCancelled(true);
		        p.closeInventory();
	    	    }
	}
}
