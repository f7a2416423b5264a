/*
 * Builds a 27-slot chest menu for the cgui command and turns clicks on its named buttons into
 * further commands. onCommand checks that the sender is a player with cgui.inv or cgui.all. It
 * then refills the shared inv field with category buttons, filler panes and buttons that depend on
 * other plugins and permissions, and opens it. onClick matches each clicked item by display name
 * and material together, cancels the click, usually closes the window and runs the command tied to
 * that button. The names and materials set in onCommand must stay identical to those tested in
 * onClick. onClick also handles the Fly feather that the trashcan menu can place.
 */
package me.lanteria.INV;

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
 * Serves as both command executor and click listener; the inv field links the two roles, since
 * onClick compares its title with the title of the clicked inventory.
 */
public class cinv implements CommandExecutor, Listener{
	/**
	 * Gives the menu its title. Each /cgui run fills a fresh inventory of that title for the
	 * current sender before opening it, so every viewer sees the slots chosen for them.
	 */
	Inventory inv = Bukkit.createInventory(null, 27, "§bC-GUI");
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		// Console and other non-player senders get a message and a true result, so Bukkit shows no
		// usage text.
		if (!(cs instanceof Player)) {
			cs.sendMessage(Main.nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) cs;

		// Any other command name routed here falls through to return true without doing anything.
		if (cmd.getName().equalsIgnoreCase("cgui")) {
			// Replacing the field with a new inventory of the same size (27) and title drops the
			// previous run's items; all 27 slots, 0 to 26, are set again below.
			inv = Bukkit.createInventory(null, inv.getSize(), inv.getTitle());
			if(p.hasPermission("cgui.inv") || p.hasPermission("cgui.all")){
				// The sound plays for permitted players before the menu opens, with volume 1 and
				// pitch 10.
				p.getPlayer().playSound(p.getPlayer().getLocation(),
	                    Sound.ENDERMAN_TELEPORT, 1, 10);
				
				//Categories
					  ItemStack bb = new ItemStack(Material.BRICK);
				      // Each button follows the same steps: create the stack, take its meta, set
				      // the display name and write the meta back with setItemMeta, because the
				      // name lives on the meta object.
				      ItemMeta bbm = bb.getItemMeta();
				      bbm.setDisplayName("§bBuilding Blocks");
				      bb.setItemMeta(bbm); 
				      
				      ItemStack dc = new ItemStack(Material.DOUBLE_PLANT);
				      ItemMeta dcm = dc.getItemMeta();
				      dcm.setDisplayName("§bDecoration Blocks");
				      dc.setItemMeta(dcm);
				      
				      ItemStack rs = new ItemStack(Material.REDSTONE);
				      ItemMeta rsm = rs.getItemMeta();
				      rsm.setDisplayName("§cRedstone");
				      rs.setItemMeta(rsm);	      
				      
				      ItemStack t = new ItemStack(Material.POWERED_RAIL);
				      ItemMeta tm = t.getItemMeta();
				      tm.setDisplayName("§bTransportation");
				      t.setItemMeta(tm);
				      
				      ItemStack mi = new ItemStack(Material.LAVA_BUCKET);
				      ItemMeta mim = mi.getItemMeta();
				      mim.setDisplayName("§bMicellaneous");
				      mi.setItemMeta(mim);
				      
				      ItemStack f = new ItemStack(Material.APPLE);
				      ItemMeta fm = f.getItemMeta();
				      fm.setDisplayName("§bFoodStuffs");
				      f.setItemMeta(fm);
				      
				      ItemStack to = new ItemStack(Material.IRON_AXE);
				      ItemMeta tom = to.getItemMeta();
				      // onClick compares this name character for character apart from letter case,
				      // so the repeated colour codes must stay exactly as written here.
				      tom.setDisplayName("§b§3§4§5§bTools");
				      to.setItemMeta(tom);
				      
				      ItemStack c = new ItemStack(Material.GOLD_SWORD);
				      ItemMeta cm = c.getItemMeta();
				      cm.setDisplayName("§bCombat");
				      c.setItemMeta(cm);
				      
				      ItemStack po = new ItemStack(Material.POTION);
				      ItemMeta pom = po.getItemMeta();
				      pom.setDisplayName("§bBrewing");
				      po.setItemMeta(pom);
				      
				      ItemStack m = new ItemStack(Material.STICK);
				      ItemMeta mm = m.getItemMeta();
				      mm.setDisplayName("§bMaterials");
				      m.setItemMeta(mm);
				      
				      ItemStack sp = new ItemStack(Material.NETHER_STAR);
				      ItemMeta spm = sp.getItemMeta();
				      spm.setDisplayName("§e§eSpecial");
				      sp.setItemMeta(spm);
				      
				      // The filler pane's name "§8" is what both click handlers match to cancel
				      // clicks on filler, so changing it makes the panes movable.
				      ItemStack Platz = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
				      ItemMeta PlatzMeta = Platz.getItemMeta();
				      PlatzMeta.setDisplayName("§8");
				      Platz.setItemMeta(PlatzMeta);
				      
				      ItemStack Close = new ItemStack(Material.REDSTONE_BLOCK, 1, (short) 15);
				      ItemMeta CloseM = Close.getItemMeta();
				      CloseM.setDisplayName("§cClose");
				      Close.setItemMeta(CloseM);
				      
				      //Trashcan
				      ItemStack tk = new ItemStack(Material.BONE);
				      ItemMeta tkm = tk.getItemMeta();
				      tkm.setDisplayName("§cTrashcan");
				      tk.setItemMeta(tkm);
				      
				      //Cmode
				      ItemStack fl = new ItemStack(Material.FEATHER);
				      ItemMeta fly = fl.getItemMeta();
				      fly.setDisplayName("§b§b§bS-C-Mode");
				      fl.setItemMeta(fly);
				      
				      //Mt
				      ItemStack mw = new ItemStack(Material.BEACON);
				      ItemMeta mwy = mw.getItemMeta();
				      mwy.setDisplayName("§b§b§bMy Time/Weather");
				      mw.setItemMeta(mwy);
				      
				      //Admin
				      ItemStack ad = new ItemStack(Material.COMPASS);
				      ItemMeta ady = ad.getItemMeta();
				      ady.setDisplayName("§b§b§bAdmin");
				      ad.setItemMeta(ady);
				      
				      //Music
				      ItemStack mu = new ItemStack(Material.RECORD_3);
				      ItemMeta muy = mu.getItemMeta();
				      muy.setDisplayName("§b§b§bMusic");
				      mu.setItemMeta(muy);      
				      
				      // Layout: slots 0 to 10 hold the eleven category buttons, 11 to 20 filler,
				      // 21 to 24 the optional buttons, 25 the trashcan and 26 Close.
				      inv.setItem(0, bb);
				      inv.setItem(1, dc);
				      inv.setItem(2, rs);
				      inv.setItem(3, t);
				      inv.setItem(4, mi);
				      inv.setItem(5, f);
				      inv.setItem(6, to);
				      inv.setItem(7, c);
				      inv.setItem(8, po);
				      inv.setItem(9, m);
				      inv.setItem(10, sp);
				      inv.setItem(11, Platz);
				      inv.setItem(12, Platz);
				      inv.setItem(13, Platz);
				      inv.setItem(14, Platz);
				      inv.setItem(15, Platz);
				      inv.setItem(16, Platz);
				      inv.setItem(17, Platz);
				      inv.setItem(18, Platz);
				      inv.setItem(19, Platz);
				      inv.setItem(20, Platz);
				      // Slot 22 shows Music only when icJukeBox is enabled and the player holds
				      // music.list; for example, with the plugin enabled but no permission, the
				      // slot gets filler.
				      if(!(Bukkit.getPluginManager().isPluginEnabled("icJukeBox"))){
				    	  inv.setItem(22, Platz);
				      }else if((p.hasPermission("music.list"))){
				    	  inv.setItem(22, mu);
				      }else{
				    	  inv.setItem(22, Platz);
				      }
				      // Slot 21 shows Admin only when administartionplugin is enabled and the
				      // player holds cgui.admin; otherwise it gets filler.
				      if(!(Bukkit.getPluginManager().isPluginEnabled("administartionplugin"))){
				    	  inv.setItem(21, Platz);
				      }else if((p.hasPermission("cgui.admin"))){
				    	  inv.setItem(21, ad);  
				      }else{
				    	  inv.setItem(21, Platz);  
				      }
				       // Slot 23 depends only on kbefehle being enabled; no permission is checked
				       // for the My Time/Weather button.
				       if(!(Bukkit.getPluginManager().isPluginEnabled("kbefehle"))){
					      inv.setItem(23, Platz);  
				      }else{
					      inv.setItem(23, mw);  
					 }
				      
				      // Slot 24 holds the S-C-Mode feather for players with cgui.cm and filler for
				      // everyone else.
				      if(p.hasPermission("cgui.cm")){
					      inv.setItem(24, fl);	
				      }else{
					      inv.setItem(24, Platz);	
				      }
				      
					  // The trashcan and Close buttons are placed for every permitted player,
					  // whatever plugins are enabled.
					  inv.setItem(25, tk);
				      inv.setItem(26, Close);
				      
				      p.openInventory(inv);
				      
				      }
			//NO Perms
			else{
				// Players with neither permission get only this message; no inventory is filled or
				// opened.
				p.sendMessage(Main.nperms + "KEINE BERECHTIGUNG!");	
				}
		 }
		return true;
	}
	/**
	 * This fires for clicks in every inventory, not just this menu, because it only matches on
	 * item name and type. Only items carrying a display name are handled.
	 */
	@EventHandler
	public void onClick (InventoryClickEvent e) {
		// This local shadows the field; the field is reached as this.inv in the title check
		// further down.
		Inventory inv = e.getInventory();
		// The clicker is cast to Player without a check, so a non-player HumanEntity would make
		// this line throw.
		Player p = (Player) e.getWhoClicked();
		// Filler panes pass this guard, because their name "§8" still counts as a display name.
		if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}
		// Any exception in the matching below is caught and printed, so one failing click does not
		// propagate out of the handler.
		try{
			
		    // The Music click checks the plugin and music.list again, so an old copy of the button
		    // does nothing once either is gone.
		    if(Bukkit.getPluginManager().isPluginEnabled("icJukeBox")){
				if((p.hasPermission("music.list"))){
			    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bMusic") && e.getCurrentItem().getType().equals(Material.RECORD_3)){
			        e.setCancelled(true);
			        p.closeInventory();
			        p.performCommand("music");	
			        }
				  }
			}
		    if(Bukkit.getPluginManager().isPluginEnabled("kbefehle")){
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bMy Time/Weather") && e.getCurrentItem().getType().equals(Material.BEACON)){
		        e.setCancelled(true);
		        p.closeInventory();
		        p.performCommand("mt");	
		        }
				  }
		    // The Admin click requires cgui.admin.inv while the button is shown for cgui.admin, so
		    // a player needs both to see the button and use it.
		    if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin")){
			if((p.hasPermission("cgui.admin.inv"))){
	     if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bAdmin") && e.getCurrentItem().getType().equals(Material.COMPASS)){
	        e.setCancelled(true);
	        p.closeInventory();
	        p.performCommand("AdminGui");	
	        }
					    }
			  }
		    // Name and material must both match; an item named Building Blocks of any other
		    // material is ignored here.
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBuilding Blocks") && e.getCurrentItem().getType().equals(Material.BRICK)){
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui-bb");
				
			}
		    if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§3§4§5§bTools") && e.getCurrentItem().getType().equals(Material.IRON_AXE)){
		        e.setCancelled(true);
			    p.closeInventory();
		    	p.performCommand("cgui-tn");
		    		        	
		      }
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bBuilding Blocks") && e.getCurrentItem().getType().equals(Material.BRICK == null)){
				e.setCancelled(true);
				p.closeInventory();
				p.performCommand("cgui-bb");
	    		
			}
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§e§eSpecial") && e.getCurrentItem().getType().equals(Material.NETHER_STAR)){
		        e.setCancelled(true);
			    p.closeInventory();
		    	p.performCommand("cgui-sp");
		      }
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bDecoration Blocks") && e.getCurrentItem().getType().equals(Material.DOUBLE_PLANT)){
		        e.setCancelled(true);
			    p.closeInventory();
		    	p.performCommand("cgui-dc");
		      }
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cRedstone") && e.getCurrentItem().getType().equals(Material.REDSTONE)){
		        e.setCancelled(true);
			    p.closeInventory();
		    	p.performCommand("cgui-rs");
		      }
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cTrashcan") && e.getCurrentItem().getType().equals(Material.BONE)){
		        e.setCancelled(true);
			    p.closeInventory();
		    	p.performCommand("cgui-tk");
		      }
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bTransportation") && e.getCurrentItem().getType().equals(Material.POWERED_RAIL)){
	    	        e.setCancelled(true);
		    	    p.closeInventory();
	    	    	p.performCommand("cgui-tr");
	    	      }
	    	// Filler clicks are only cancelled; the window stays open.
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8") && e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)){
	    	        e.setCancelled(true);
	    	      }
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClose") && e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)){
	    	        e.setCancelled(true);
		    	    p.closeInventory();
	    	      }
	    	// S-C-Mode runs c-mode without closing the menu, so the player can keep using it
	    	// afterwards.
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bS-C-Mode") && e.getCurrentItem().getType().equals(Material.FEATHER)){
	    	        e.setCancelled(true);
		    	    p.performCommand("c-mode");
	    	      }
	    	// The Fly feather comes from the trashcan menu's no-permission layout; this handler
	    	// checks no permission of its own.
	    	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§b§b§bFly") && e.getCurrentItem().getType().equals(Material.FEATHER)){
	    	        e.setCancelled(true);
	    	        // Each click toggles flight: if remove reports the name was present, flight is
	    	        // switched off; otherwise the name is added and flight allowed. For example, a
	    	        // first click adds the name, and a second click removes it and disables
	    	        // flight.
	    	        if(Main.fly.remove(p.getName())){
	    	        	p.setAllowFlight(false);
	    	        	p.setFlying(false);
	    	        	p.sendMessage(Main.prefix + "Du kannst nun §cNICHT §7mehr §bFliegen§7!");
	    	        }else{
	    	        	Main.fly.add(p.getName());
	    	        	p.setAllowFlight(true);
	    	        	p.sendMessage(Main.prefix + "Du kannst nun §bFliegen§7!");
	    	        }
	    	      }
	    	// Any other click in this menu's own slots is cancelled too, so no button can be taken.
	    	if(this.inv.getTitle().equals(inv.getTitle()) && e.getRawSlot() < inv.getSize()){
	    	        e.setCancelled(true);
	    	      }
		    if (e.getSlot() == -1){
				e.setCancelled(true);
			}
		}catch (Exception g){
			g.printStackTrace();
		}
	}
}
