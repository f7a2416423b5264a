/*
 * Runs a Bukkit plugin's main class. On enable it loads config.yml and scm.yml, binds ten commands
 * to separate handler classes, and registers those classes plus itself as event listeners. Its own
 * state is scmode, a list of player names in a survival-creative mode that the c-mode command
 * toggles and saves to scm.yml. The event handlers check that list against five config switches
 * read at construction. From this they cancel damage, hunger loss, drops and clicks, hand out
 * named tools and break clicked blocks. A named diamond in hotbar slot 8 works as a menu key that
 * runs the cgui command, and the s-cgui and cguih commands print info, addon counts and help
 * pages.
 */
package me.lanteria.Main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.lanteria.INV.PlayerInv.diamond;
import me.lanteria.INV.Redstone.rs;
import me.lanteria.INV.Redstone.rs2;
import me.lanteria.INV.Redstone.rs3;
import me.lanteria.INV.cinv;
import me.lanteria.INV.building.bb;
import me.lanteria.INV.decoration.dc;
import me.lanteria.INV.special.sp;
import me.lanteria.INV.tk;
import me.lanteria.INV.tools.Normal;
import me.lanteria.INV.transportation.tr;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This class is the plugin, a listener and a command executor at once. onEnable registers this
 * instance for events. Bukkit sends any command of this plugin that has no executor of its own to
 * onCommand here, which handles s-cgui, cguih and c-mode.
 */
public class Main extends JavaPlugin implements Listener, CommandExecutor {

	public static ArrayList<String> fly = new ArrayList<String>();
	public static Main plugin;
	public static Inventory mtwInv = Bukkit.createInventory(null, 9, "§6My Weather/Time");
	/**
	 * These are message prefixes with Minecraft section-sign colour codes: prefix starts normal
	 * replies and nperms starts error and permission replies. Both are public static, so they can
	 * be reached as Main.prefix and Main.nperms.
	 */
	public static String prefix = "§bS-C-GUI | §7";
	public static String nperms = "§cS-C-GUI | §4";
	/**
	 * Holds the names of players now in the survival-creative mode; every handler below tests
	 * membership by exact name with contains. It is filled from scm.yml at the end of onEnable and
	 * changed by c-mode and by onJoinEvent. It is written back to scm.yml only in the c-mode
	 * branch of onCommand.
	 */
	public List<String> scmode = new ArrayList<String>();
	/**
	 * These five switches are read once, in field initializers, when the plugin object is built
	 * and before onEnable runs. They keep that value until the plugin is loaded again. Handlers
	 * compare them with equalsIgnoreCase against "on" or "off", and any other value counts as
	 * neither. For example, usingTROTZPlotSquared set to "no" turns off the tool hand-outs and the
	 * PlotSquared-gated fast break.
	 */
	String usingFastBreak = getConfig().getString(".Config.scmc.usingFastBreak");
	String usingTROTZPlotSquared = getConfig().getString(".Config.scmc.usingTROTZPlotSquared");
	String scmfood = getConfig().getString(".Config.scmc.noFoodreqiered");
	String scmhealth = getConfig().getString(".Config.scmc.HelthSetonActivateto20");
	String scmblockdamage = getConfig().getString(".Config.scmc.BlockDamage");

	/**
	 * Order matters here. Defaults are merged into config.yml first, then scm.yml is loaded by
	 * reloadCustomConfig and saved at once, which writes the file if it was absent. Commands and
	 * listeners are bound only after that, and the saved player list is read last.
	 */
	public void onEnable() {
		// Registers the @EventHandler methods of this class itself; registerEvents further down
		// adds the other listener classes.
		getServer().getPluginManager().registerEvents(this, this);
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		saveDefaultConfig();
		loadConfig();
		// customConfig is still null here, so savescm returns at once;
		// the real load is reloadCustomConfig on the next line.
		savescm();
		reloadCustomConfig();
		saveCustomConfig();
		registerCommands();
		registerEvents();
		console.sendMessage("§bS-C-GUI | §7Plugin Erfolgreich Aktiviert!");
		console.sendMessage("§bS-C-GUI | §7Danke das Sie sich fuer S-C-GUI Entschieden Haben!");
		console.sendMessage("§bS-C-GUI | §7Addons: /addons");
		console.sendMessage(".");
		console.sendMessage(".");
		console.sendMessage("§b //#######     //########\\\\     ##        ##");
		console.sendMessage("§b##             ##        ##     ##        ##");
		console.sendMessage("§b##             ##               ##        ##");
		console.sendMessage("§b##             ##     ###\\\\     ##        ##");
		console.sendMessage("§b##             ##        ##     ##        ##");
		console.sendMessage("§b##             ##        ##     ##        ##");
		console.sendMessage("§b \\\\#######      \\\\#######//     \\\\########//    ");
		console.sendMessage(".");
		console.sendMessage("§b##################################");
		console.sendMessage("§b## §7by PluginDev / xXPluginDevXx §b##");
		console.sendMessage("§b##################################");
		console.sendMessage("§7[Load...§7] §fLoading Config.yml... ");
		console.sendMessage("§7[§aOK§7] §6usingFastBreak:§b"+usingFastBreak+" ");
		console.sendMessage("§7[§aOK§7] §6usingTROTZPlotSquared:§b"+usingTROTZPlotSquared+" ");
		console.sendMessage("§7[Load...§7] §fLoading scm.yml... ");
		// Prints the File path of scm.yml and the string form of the loaded configuration object,
		// not the keys it holds.
		console.sendMessage("§7[§aOK§7] §b"+customConfigFile+"");
		console.sendMessage("§7[§aOK§7] §b"+customConfig+"");
		// The list sits under a key built from the plugin's name followed by "scm", the same key
		// the c-mode branch writes. If the key is absent, the empty list from the field
		// initializer stays and nobody starts in the mode.
		if (customConfig.contains(getDescription().getName() + "scm")) {
			scmode = customConfig.getStringList(getDescription().getName()
					+ "scm");
		}
	}
	
	/**
	 * Stops damage to a listed player only when BlockDamage is "on". With a player attacker both
	 * victim and attacker must be listed; with any other attacker only the victim is checked.
	 */
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		// Only a victim who is a listed player counts; the type of the damager then decides which
		// rule applies.
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (this.scmode.contains(p.getName())) {
			    // With BlockDamage "on", a listed victim hit by another listed player has the hit
			    // cancelled, while a hit from an unlisted player goes through. Projectiles are
			    // entities of their own, so an arrow takes the else branch even when a player shot
			    // it.
			    if (e.getDamager() instanceof Player) {    
			    	Player d = (Player) e.getDamager();
			    	if(scmblockdamage.equalsIgnoreCase("on")) {
			    		if(this.scmode.contains(d.getPlayer().getName())) {
			    			e.setCancelled(true);
			    		}
			    	}
			    } else  {
			    	// Mobs, projectiles and other non-player damagers land here, and the hit is
			    	// cancelled whenever BlockDamage is "on", since the victim is already known to
			    	// be listed.
			    	if(scmblockdamage.equalsIgnoreCase("on")) {
			    		if(this.scmode.contains(p.getName())) {
			    			e.setCancelled(true);
			    		}
			    	}
			    }
			}
		}
	}

	@EventHandler
	public void onEntityDamageEvent(EntityDamageEvent e) {
		// Non-player entities return early, which keeps the cast on the next line valid.
		if (!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		// Each named cause cancels damage for a listed player while BlockDamage is "on", and all
		// fifteen branches use the same test. Causes not named, such as ENTITY_ATTACK, VOID or
		// STARVATION, are never cancelled by this method, so melee hits are left to onDamage.
		if (e.getCause() == DamageCause.FALL) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.POISON) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.DROWNING) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.ENTITY_EXPLOSION) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.FALLING_BLOCK) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.FIRE) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.LAVA) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.LIGHTNING) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.MAGIC) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.PROJECTILE) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.WITHER) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.SUICIDE) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.CUSTOM) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.MELTING) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		} else if (e.getCause() == DamageCause.CONTACT) {
			if(scmblockdamage.equalsIgnoreCase("on")) {
				if(this.scmode.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		}
	}

	/**
	 * copyDefaults(true) makes saveConfig write any keys from the bundled config.yml that the file
	 * on disk lacks, and keeps values already set there. The earlier saveDefaultConfig only writes
	 * the file when it is absent.
	 */
	public void loadConfig() {
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}

	/**
	 * Only prints to the console. scmode is not saved here, so the list on disk is whatever the
	 * last c-mode command wrote.
	 */
	public void onDisable() {
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage("§4S-C-GUI | §cPlugin Erfolgreich Deaktiviert!");
		console.sendMessage("§4S-C-GUI | §cDanke das Sie sich fuer S-C-GUI Entschieden Haben!");
		console.sendMessage(".");
		console.sendMessage(".");
		console.sendMessage("§c //#######     //########\\\\     ##        ##");
		console.sendMessage("§c##             ##        ##     ##        ##");
		console.sendMessage("§c##             ##               ##        ##");
		console.sendMessage("§c##             ##     ###\\\\     ##        ##");
		console.sendMessage("§c##             ##        ##     ##        ##");
		console.sendMessage("§c##             ##        ##     ##        ##");
		console.sendMessage("§c \\\\#######      \\\\#######//     \\\\########//    ");
		console.sendMessage(".");
		console.sendMessage("§c##################################");
		console.sendMessage("§c## §7by PluginDev / xXPluginDevXx §c##");
		console.sendMessage("§c##################################");
	}

	/**
	 * Each name must be declared as a command of this plugin, and each call binds a fresh instance
	 * of its handler class.
	 */
	public void registerCommands() {
		getServer().getPluginManager();
		getCommand("cgui").setExecutor(new cinv());
		getCommand("cgui-rs").setExecutor(new rs());
		getCommand("cgui-rs2").setExecutor(new rs2());
		getCommand("cgui-rs3").setExecutor(new rs3());
		getCommand("cgui-tk").setExecutor(new tk());
		getCommand("cgui-sp").setExecutor(new sp());
		getCommand("cgui-tn").setExecutor(new Normal());
		getCommand("cgui-bb").setExecutor(new bb());
		getCommand("cgui-dc").setExecutor(new dc());
		getCommand("cgui-tr").setExecutor(new tr());
	}

	/**
	 * These are new instances, separate from the executors bound in registerCommands. A class that
	 * keeps per-instance fields therefore has two independent copies, and only its static fields
	 * are shared between its command and listener roles. diamond is registered only as a listener.
	 */
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new cinv(), this);
		pm.registerEvents(new rs(), this);
		pm.registerEvents(new rs2(), this);
		pm.registerEvents(new rs3(), this);
		pm.registerEvents(new tk(), this);
		pm.registerEvents(new diamond(), this);
		pm.registerEvents(new sp(), this);
		pm.registerEvents(new Normal(), this);
		pm.registerEvents(new bb(), this);
		pm.registerEvents(new dc(), this);
		pm.registerEvents(new tr(), this);
	}

	@EventHandler
	public void onJoinEvent(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Players with cgui.item get the menu diamond in hotbar slot 8, overwriting whatever was
		// there. klickEvent and ondrop recognise it by its coloured display name.
		if (p.hasPermission("cgui.item")) {
			ItemStack Navi = new ItemStack(Material.DIAMOND);
			ItemMeta NaviMeta = Navi.getItemMeta();
			NaviMeta.setDisplayName("§b§bC-GUI§b§b");
			Navi.setItemMeta(NaviMeta);
			p.getInventory().setItem(8, Navi);
		}
			// A player still listed gets the three tool names on dark oak doors in slots 0 to 2,
			// and only when usingTROTZPlotSquared is "off"; both PlotSquared branches do the same.
			// The doors keep the tool names, so klickEvent still blocks clicks on them. ondrop
			// lets them be dropped because their material is not a tool.
			if (this.scmode.contains(p.getName())) {
				if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
					if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
						ItemStack PICKAXE_DOOR = new ItemStack(
								Material.DARK_OAK_DOOR);
						ItemMeta PICKAXE_DOORMeta = PICKAXE_DOOR
								.getItemMeta();
						PICKAXE_DOORMeta.setDisplayName("§b§bSuper Spitze§b§b");
						PICKAXE_DOOR.setItemMeta(PICKAXE_DOORMeta);
						p.getInventory().setItem(0, PICKAXE_DOOR);
						ItemStack SPADE_DOOR = new ItemStack(
								Material.DARK_OAK_DOOR);
						ItemMeta SPADE_DOORMeta = SPADE_DOOR.getItemMeta();
						SPADE_DOORMeta.setDisplayName("§b§bSuper Schaufel§b§b");
						SPADE_DOOR.setItemMeta(SPADE_DOORMeta);
						p.getInventory().setItem(1, SPADE_DOOR);
						ItemStack AXE_DOOR = new ItemStack(Material.DARK_OAK_DOOR);
						ItemMeta AXE_DOORMeta = AXE_DOOR.getItemMeta();
						AXE_DOORMeta.setDisplayName("§b§bSuper Axt§b§b");
						AXE_DOOR.setItemMeta(AXE_DOORMeta);
						p.getInventory().setItem(2, AXE_DOOR);
						p.updateInventory();
					}
				} else {
					if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
						ItemStack PICKAXE_DOOR = new ItemStack(
								Material.DARK_OAK_DOOR);
						ItemMeta PICKAXE_DOORMeta = PICKAXE_DOOR
								.getItemMeta();
						PICKAXE_DOORMeta.setDisplayName("§b§bSuper Spitze§b§b");
						PICKAXE_DOOR.setItemMeta(PICKAXE_DOORMeta);
						p.getInventory().setItem(0, PICKAXE_DOOR);
						ItemStack SPADE_DOOR = new ItemStack(
								Material.DARK_OAK_DOOR);
						ItemMeta SPADE_DOORMeta = SPADE_DOOR.getItemMeta();
						SPADE_DOORMeta.setDisplayName("§b§bSuper Schaufel§b§b");
						SPADE_DOOR.setItemMeta(SPADE_DOORMeta);
						p.getInventory().setItem(1, SPADE_DOOR);
						ItemStack AXE_DOOR = new ItemStack(Material.DARK_OAK_DOOR);
						ItemMeta AXE_DOORMeta = AXE_DOOR.getItemMeta();
						AXE_DOORMeta.setDisplayName("§b§bSuper Axt§b§b");
						AXE_DOOR.setItemMeta(AXE_DOORMeta);
						p.getInventory().setItem(2, AXE_DOOR);
						p.updateInventory();
					}
				}
			}
		// The rejoining player then leaves the mode. This changes only the in-memory list: scm.yml
		// keeps the name until a later c-mode command saves the list.
		if (this.scmode.contains(e.getPlayer().getName())) {
			this.scmode.remove(e.getPlayer().getName());
			// The notice goes out 10 ticks later, half a second at the normal 20 ticks per second,
			// through the scheduler rather than inside the join event.
			getServer().getScheduler().runTaskLater(this, new Runnable() {
				@Override
				public void run() {
					p.sendMessage(prefix
							+ "Da du §cOffline §7Warst wurde der §bS-C-Mode §cDeaktiviert!");
				}
			}, 10L);
		}
	}

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Player p = e.getPlayer();
		// Gives the same menu diamond as on join again on every respawn.
		if (p.hasPermission("cgui.item")) {
			ItemStack Navi = new ItemStack(Material.DIAMOND);
			ItemMeta NaviMeta = Navi.getItemMeta();
			NaviMeta.setDisplayName("§b§bC-GUI§b§b");
			Navi.setItemMeta(NaviMeta);
			p.getInventory().setItem(8, Navi);
		}
		// Unlike on join, a respawning player stays listed and gets the enchanted diamond tools
		// back in slots 0 to 2 when usingTROTZPlotSquared is "off". addUnsafeEnchantment accepts
		// levels above the normal maximum. With PlotSquared enabled the levels are Unbreaking 20,
		// Efficiency 10 and Silk Touch 10; otherwise all three are 20.
		if (this.scmode.contains(p.getName())) {
			if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
				if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
					ItemStack DIAMOND_PICKAXE = new ItemStack(
							Material.DIAMOND_PICKAXE);
					DIAMOND_PICKAXE.addUnsafeEnchantment(
							Enchantment.DURABILITY, 20);
					DIAMOND_PICKAXE.addUnsafeEnchantment(
							Enchantment.DIG_SPEED, 10);
					DIAMOND_PICKAXE.addUnsafeEnchantment(
							Enchantment.SILK_TOUCH, 10);
					ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
					DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
					DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
					p.getInventory().setItem(0, DIAMOND_PICKAXE);
					ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 10);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 10);
					ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
					DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
					DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
					p.getInventory().setItem(1, DIAMOND_SPADE);
					ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 10);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 10);
					ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
					DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
					DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
					p.getInventory().setItem(2, DIAMOND_AXE);
					p.updateInventory();
				}
			} else {
				if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
					ItemStack DIAMOND_PICKAXE = new ItemStack(
							Material.DIAMOND_PICKAXE);
					DIAMOND_PICKAXE.addUnsafeEnchantment(
							Enchantment.DURABILITY, 20);
					DIAMOND_PICKAXE.addUnsafeEnchantment(
							Enchantment.DIG_SPEED, 20);
					DIAMOND_PICKAXE.addUnsafeEnchantment(
							Enchantment.SILK_TOUCH, 20);
					ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE.getItemMeta();
					DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
					DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
					p.getInventory().setItem(0, DIAMOND_PICKAXE);
					ItemStack DIAMOND_SPADE = new ItemStack(Material.DIAMOND_SPADE);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
					DIAMOND_SPADE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
					ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE.getItemMeta();
					DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
					DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
					p.getInventory().setItem(1, DIAMOND_SPADE);
					ItemStack DIAMOND_AXE = new ItemStack(Material.DIAMOND_AXE);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DURABILITY, 20);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.DIG_SPEED, 20);
					DIAMOND_AXE.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 20);
					ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
					DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
					DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
					p.getInventory().setItem(2, DIAMOND_AXE);
					p.updateInventory();
				}
			}
		}
	}

	/**
	 * Clears the drops of a listed player who dies, whenever usingTROTZPlotSquared is "off"; both
	 * branches do the same.
	 */
	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		// The instanceof test comes first, so the cast inside the && is only reached for players.
		if (e.getEntity() instanceof Player && this.scmode.contains(((Player) e.getEntity()).getName())) {
			if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
				if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
				e.getDrops().clear();
				}
			} else {
				if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
				e.getDrops().clear();
				}
			}
		}
	}

	@EventHandler
	public void klickEvent(InventoryClickEvent e) {
		// p stays null for a non-player clicker, and the menu check below tests for null before
		// using it.
		Player p = null;
		if (e.getWhoClicked() instanceof Player)
			p = (Player) e.getWhoClicked();

		// Items without meta or without a display name are skipped, so getDisplayName is only
		// reached for a named item.
		if (e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()
				&& e.getCurrentItem().getItemMeta().hasDisplayName()) {
			// Clicking the menu diamond anywhere in an inventory runs the cgui command as that
			// player and cancels the click, so the item stays in place. Only the name is compared,
			// case-insensitively and with colour codes, not the material.
			if (e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§b§bC-GUI§b§b")
					&& p != null && p.hasPermission("cgui.item")) {
				p.performCommand("cgui");
				e.setCancelled(true);
			}
			// The three tool names block the click for every player, listed or not, whatever the
			// material. The dark oak doors handed out on leaving the mode are locked in place this
			// way too.
			if (e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§b§bSuper Spitze§b§b")) {
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§b§bSuper Schaufel§b§b")) {
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§b§bSuper Axt§b§b")) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void ondrop(PlayerDropItemEvent e) {
		// Only named items are of interest here
		if (!e.getItemDrop().getItemStack().hasItemMeta()
				|| !e.getItemDrop().getItemStack().getItemMeta().hasDisplayName()) {
			return;
		}
		// Dropping the menu diamond, which needs both the name and the DIAMOND material, opens the
		// menu instead for a player with cgui.item. Without that permission the drop goes ahead.
		if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName()
				.equalsIgnoreCase("§b§bC-GUI§b§b")) {
			if (e.getItemDrop().getItemStack().getType()
					.equals(Material.DIAMOND)) {
				Player p = e.getPlayer();
				if (p.hasPermission("cgui.item")) {
					p.performCommand("cgui");
					e.setCancelled(true);
				}
			}
		}
		// A tool is kept back only when name and material both match. A DIAMOND_PICKAXE named
		// Super Spitze cannot be dropped, but a dark oak door with that name can.
		if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName()
				.equalsIgnoreCase("§b§bSuper Spitze§b§b")) {
			if (e.getItemDrop().getItemStack().getType()
					.equals(Material.DIAMOND_PICKAXE)) {
				e.setCancelled(true);
			}
		}
		if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName()
				.equalsIgnoreCase("§b§bSuper Schaufel§b§b")) {
			if (e.getItemDrop().getItemStack().getType()
					.equals(Material.DIAMOND_SPADE)) {
				e.setCancelled(true);
			}
		}
		if (e.getItemDrop().getItemStack().getItemMeta().getDisplayName()
				.equalsIgnoreCase("§b§bSuper Axt§b§b")) {
			if (e.getItemDrop().getItemStack().getType()
					.equals(Material.DIAMOND_AXE)) {
				e.setCancelled(true);
			}
		}
	}

	private boolean cmode = false;

	/**
	 * Each branch returns true once it has replied. Reaching the end returns false, which makes
	 * Bukkit show the command's usage text from its declaration.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd,
			String cmlabel, String[] args) {
		// Every command here can only be used by a player; the console is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(nperms + "Nur Spieler koennen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) sender;
		// s-cgui takes exactly one argument; any other count gets the usage message and the sound.
		if (cmd.getName().equalsIgnoreCase("s-cgui")) {
			if (args.length == 1) {
				// addons needs cgui.admin. Without it the error is sent and control falls to the
				// info test below. That test fails for "addons" and ends in the else branch, which
				// only plays the sound.
				if(args[0].equalsIgnoreCase("addons")) {
					if(p.hasPermission("cgui.admin")) {
						p.sendMessage(prefix+"-------[§bcGUI Addons§7]-------");
						p.sendMessage(prefix+"KZB-DL: http://plugindev.example/?p=ku");
						p.sendMessage(prefix+"Admin-DL: http://plugindev.example/?p=admin");
						// The chain counts how many of three named plugins are enabled, testing
						// all three, then each pair, then each single one. Example: with only the
						// second and third plugins enabled, the first three tests fail and the
						// fourth gives "2 Addons Loaded".
						if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin") && Bukkit.getPluginManager().isPluginEnabled("kbefehle") && Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "3 Addons Loaded");
						} else if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin") && Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
							p.sendMessage(prefix + "2 Addons Loaded");
						} else if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin") && Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
							p.sendMessage(prefix + "2 Addons Loaded");
						} else if(Bukkit.getPluginManager().isPluginEnabled("kbefehle") && Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
							p.sendMessage(prefix + "2 Addons Loaded");
						} else if(Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
							p.sendMessage(prefix + "1 Addon Loaded");
						} else if(Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
							p.sendMessage(prefix + "1 Addon Loaded");
						} else if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin")) {
							p.sendMessage(prefix + "1 Addon Loaded");
						} else {
							p.sendMessage(prefix+"0 Addons Loaded");
						}
						p.sendMessage(prefix+"-------------------------");
						// Nearly every reply of this method ends with the same teleport sound at
						// volume 1 and pitch 10.
						p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
						return true;
					} else {
						p.sendMessage(nperms + "KEINE BERECHTIGUNG!");
					}
				}
				// info needs no permission and prints the same addon count as above. Any other
				// single argument, a refused addons included, only plays the sound.
				if(args[0].equalsIgnoreCase("info")) {
					p.sendMessage(prefix+"--------[§bcGUI info§7]--------");
					p.sendMessage(prefix+"Author: PluginDev/xXPluginDevXx");
					p.sendMessage(prefix+"Web: http://plugindev.example");
					p.sendMessage(prefix+"YT: http://yt.plugindev.example");
					if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin") && Bukkit.getPluginManager().isPluginEnabled("kbefehle") && Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "3 Addons Loaded");
					} else if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin") && Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
						p.sendMessage(prefix + "2 Addons Loaded");
					} else if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin") && Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "2 Addons Loaded");
					} else if(Bukkit.getPluginManager().isPluginEnabled("kbefehle") && Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "2 Addons Loaded");
					} else if(Bukkit.getPluginManager().isPluginEnabled("kbefehle")) {
						p.sendMessage(prefix + "1 Addon Loaded");
					} else if(Bukkit.getPluginManager().isPluginEnabled("icJukeBox")) {
						p.sendMessage(prefix + "1 Addon Loaded");
					} else if(Bukkit.getPluginManager().isPluginEnabled("administartionplugin")) {
						p.sendMessage(prefix + "1 Addon Loaded");
					} else {
						p.sendMessage(prefix+"0 Addons Loaded");
					}
					p.sendMessage(prefix+"------------------------");
					p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
					return true;
				} else {
					p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
					return true;
				}
			} else {
				p.sendMessage(nperms + "Bitte Gebe /cgui <info/addons> Ein!");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
		}
		// cguih first needs kzb.help, and a sender without it is refused whatever the arguments.
		if(cmd.getName().equalsIgnoreCase("cguih")) {
			if (!p.hasPermission("kzb.help")) {
				p.sendMessage(nperms + "KEINE BERECHTIGUNG!");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			} else {
				if (args.length != 1) {
					p.sendMessage(nperms + "Bitte Gebe /cguih <Seiten zahl> Ein!");
					p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
					return true;
				} else {
					// Pages 1 and 2 each print a fixed help list and return. Any other single
					// argument leaves this block without returning.
					if (args[0].equalsIgnoreCase("1")) {
						p.sendMessage(prefix + "--------[§bcGUI help <1/2>§7]--------");
						p.sendMessage(prefix + " /gm <0/1/2/3> => Wechselt dein Spielmodus ");
						p.sendMessage(prefix + " /mwc => Wechselt DEIN Wetter auf Sch§n");
						p.sendMessage(prefix + " /mwr => Wechselt DEIN Wetter auf Regen");
						p.sendMessage(prefix + " /mws => Wechselt DEIN Wetter auf SERVER WETTER");
						p.sendMessage(prefix + " @team <Nachricht> => Team chat");
						p.sendMessage(prefix + " /mt oder /mw => Öffnet My Time/Weather GUI");
						p.sendMessage(prefix + "------------------------------");
						p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
						return true;
					}
					if (args[0].equalsIgnoreCase("2")) {
						p.sendMessage(prefix + "--------[§bcGUI help <2/2>§7]--------");
						p.sendMessage(prefix + " /mtd => Wechselt DEINE Zeit auf Tag");
						p.sendMessage(prefix + " /mtn => Wechselt DEINE Zeit auf Nacht");
						p.sendMessage(prefix + " /mts => Wechselt DEINE Zeit auf SERVER ZEIT");
						p.sendMessage(prefix + " /day => Wechselt die SERVER ZEIT auf Tag");
						p.sendMessage(prefix + " /kzbh <Seiten Zahl> => Zeigt die Befehle An!");
						p.sendMessage(prefix + " /kzb info => Zeigt Informationen Über das Plugin!");
						p.sendMessage(prefix + " /bans => Zeigt alle Bans auf diesen Server an!");
						p.sendMessage(prefix + " /ipbans => Zeigt alle IP-Bans auf diesen Server an!");
						p.sendMessage(prefix + "------------------------------");
						p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
						return true;
					}
				}
			}
		}
		// Only a sender with kzb.help whose single argument is neither 1 nor 2 gets here, because
		// every other case returned above. info and dev print the same author block, and anything
		// else, such as "3", falls to return false.
		if(cmd.getName().equalsIgnoreCase("cguih")) {
			if (!(args.length == 1)) {
				p.sendMessage(prefix+"--------------[§bcguih§7]-----------");
				p.sendMessage(prefix+" Entwickelt von PluginDev/xXPluginDevXx");
				p.sendMessage(prefix+" YT: http://yt.plugindev.example");
				p.sendMessage(prefix+" Website: http://plugindev.example");
				p.sendMessage(prefix+"------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
			if (args[0].equalsIgnoreCase("info")) {
				p.sendMessage(prefix+"--------------[§bcguih§7]-----------");
				p.sendMessage(prefix+" Entwickelt von PluginDev/xXPluginDevXx");
				p.sendMessage(prefix+" YT: http://yt.plugindev.example");
				p.sendMessage(prefix+" Website: http://plugindev.example");
				p.sendMessage(prefix+"------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
			if (args[0].equalsIgnoreCase("dev")) {
				p.sendMessage(prefix+"--------------[§bcguih§7]-----------");
				p.sendMessage(prefix+" Entwickelt von PluginDev/xXPluginDevXx");
				p.sendMessage(prefix+" YT: http://yt.plugindev.example");
				p.sendMessage(prefix+" Website: http://plugindev.example");
				p.sendMessage(prefix+"------------------------------");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}

		}
		// c-mode needs cgui.cm and toggles the sender's membership in scmode.
		if (cmd.getName().equalsIgnoreCase("c-mode")) {
			if (p.hasPermission("cgui.cm")) {
				// Leaving the mode turns flight off. When usingTROTZPlotSquared is "off", it also
				// overwrites slots 0 to 2 with dark oak doors that carry the tool names.
				if (this.scmode.contains(p.getName())) {
					this.scmode.remove(p.getName());
					p.setAllowFlight(false);
					p.setFlying(false);
					p.sendMessage(prefix
							+ "Du bist nun §cNICHT §7mehr Im §bSurvival-Creative-Mode§7!");
					if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
					ItemStack PICKAXE_DOOR = new ItemStack(
							Material.DARK_OAK_DOOR);
					ItemMeta PICKAXE_DOORMeta = PICKAXE_DOOR
							.getItemMeta();
					PICKAXE_DOORMeta.setDisplayName("§b§bSuper Spitze§b§b");
					PICKAXE_DOOR.setItemMeta(PICKAXE_DOORMeta);
					p.getInventory().setItem(0, PICKAXE_DOOR);
					ItemStack SPADE_DOOR = new ItemStack(
							Material.DARK_OAK_DOOR);
					ItemMeta SPADE_DOORMeta = SPADE_DOOR.getItemMeta();
					SPADE_DOORMeta.setDisplayName("§b§bSuper Schaufel§b§b");
					SPADE_DOOR.setItemMeta(SPADE_DOORMeta);
					p.getInventory().setItem(1, SPADE_DOOR);
					ItemStack AXE_DOOR = new ItemStack(Material.DARK_OAK_DOOR);
					ItemMeta AXE_DOORMeta = AXE_DOOR.getItemMeta();
					AXE_DOORMeta.setDisplayName("§b§bSuper Axt§b§b");
					AXE_DOOR.setItemMeta(AXE_DOORMeta);
					p.getInventory().setItem(2, AXE_DOOR);
					p.updateInventory();
					}
				} else {
					// setAllowFlight(true) comes before setFlying(true) because Bukkit refuses to
					// set flying for a player who is not allowed to fly.
					p.setAllowFlight(true);
					p.setFlying(true);
					this.scmode.add(p.getName());
					p.sendMessage(prefix
							+ "Du bist nun Im §bSurvival-Creative-Mode§7!");
					// Both branches give the same three tools with every enchantment at level 20.
					// Here the PlotSquared check changes nothing, unlike onRespawn, which uses
					// level 10 for Efficiency and Silk Touch in the enabled case.
					if (Bukkit.getPluginManager().isPluginEnabled(
							"PlotSquared")) {
						if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
						ItemStack DIAMOND_PICKAXE = new ItemStack(
								Material.DIAMOND_PICKAXE);
						DIAMOND_PICKAXE.addUnsafeEnchantment(
								Enchantment.DURABILITY, 20);
						DIAMOND_PICKAXE.addUnsafeEnchantment(
								Enchantment.DIG_SPEED, 20);
						DIAMOND_PICKAXE.addUnsafeEnchantment(
								Enchantment.SILK_TOUCH, 20);
						ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE
								.getItemMeta();
						DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
						DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
						p.getInventory().setItem(0, DIAMOND_PICKAXE);
						ItemStack DIAMOND_SPADE = new ItemStack(
								Material.DIAMOND_SPADE);
						DIAMOND_SPADE.addUnsafeEnchantment(
								Enchantment.DURABILITY, 20);
						DIAMOND_SPADE.addUnsafeEnchantment(
								Enchantment.DIG_SPEED, 20);
						DIAMOND_SPADE.addUnsafeEnchantment(
								Enchantment.SILK_TOUCH, 20);
						ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE
								.getItemMeta();
						DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
						DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
						p.getInventory().setItem(1, DIAMOND_SPADE);
						ItemStack DIAMOND_AXE = new ItemStack(
								Material.DIAMOND_AXE);
						DIAMOND_AXE.addUnsafeEnchantment(
								Enchantment.DURABILITY, 20);
						DIAMOND_AXE.addUnsafeEnchantment(
								Enchantment.DIG_SPEED, 20);
						DIAMOND_AXE.addUnsafeEnchantment(
								Enchantment.SILK_TOUCH, 20);
						ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
						DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
						DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
						p.getInventory().setItem(2, DIAMOND_AXE);
						p.updateInventory();
						}
					} else {
						if(usingTROTZPlotSquared.equalsIgnoreCase("off")) {
						ItemStack DIAMOND_PICKAXE = new ItemStack(
								Material.DIAMOND_PICKAXE);
						DIAMOND_PICKAXE.addUnsafeEnchantment(
								Enchantment.DURABILITY, 20);
						DIAMOND_PICKAXE.addUnsafeEnchantment(
								Enchantment.DIG_SPEED, 20);
						DIAMOND_PICKAXE.addUnsafeEnchantment(
								Enchantment.SILK_TOUCH, 20);
						ItemMeta DIAMOND_PICKAXEMeta = DIAMOND_PICKAXE
								.getItemMeta();
						DIAMOND_PICKAXEMeta.setDisplayName("§b§bSuper Spitze§b§b");
						DIAMOND_PICKAXE.setItemMeta(DIAMOND_PICKAXEMeta);
						p.getInventory().setItem(0, DIAMOND_PICKAXE);
						ItemStack DIAMOND_SPADE = new ItemStack(
								Material.DIAMOND_SPADE);
						DIAMOND_SPADE.addUnsafeEnchantment(
								Enchantment.DURABILITY, 20);
						DIAMOND_SPADE.addUnsafeEnchantment(
								Enchantment.DIG_SPEED, 20);
						DIAMOND_SPADE.addUnsafeEnchantment(
								Enchantment.SILK_TOUCH, 20);
						ItemMeta DIAMOND_SPADEMeta = DIAMOND_SPADE
								.getItemMeta();
						DIAMOND_SPADEMeta.setDisplayName("§b§bSuper Schaufel§b§b");
						DIAMOND_SPADE.setItemMeta(DIAMOND_SPADEMeta);
						p.getInventory().setItem(1, DIAMOND_SPADE);
						ItemStack DIAMOND_AXE = new ItemStack(
								Material.DIAMOND_AXE);
						DIAMOND_AXE.addUnsafeEnchantment(
								Enchantment.DURABILITY, 20);
						DIAMOND_AXE.addUnsafeEnchantment(
								Enchantment.DIG_SPEED, 20);
						DIAMOND_AXE.addUnsafeEnchantment(
								Enchantment.SILK_TOUCH, 20);
						ItemMeta DIAMOND_AXEMeta = DIAMOND_AXE.getItemMeta();
						DIAMOND_AXEMeta.setDisplayName("§b§bSuper Axt§b§b");
						DIAMOND_AXE.setItemMeta(DIAMOND_AXEMeta);
						p.getInventory().setItem(2, DIAMOND_AXE);
						p.updateInventory();
						}
					}
					// When noFoodreqiered is "on", hunger is refilled to the full 20 on entering
					// the mode, and onFoodLevelChange then stops it from dropping. A thrown
					// exception is reported on the console instead of ending the command.
					if (this.scmfood.equalsIgnoreCase("on")) {
						try {
							p.setFoodLevel(20);
						} catch (Exception e) {
							ConsoleCommandSender console = Bukkit
									.getConsoleSender();
							console.sendMessage("§7[§4Err§7] $cFehler Beim p.setFoodLevel(20);");
							console.sendMessage("§7[§bInfo§7] $7Bitte Ignoriere Diesen Fehler!");
							console.sendMessage("§7[§bInfo§7] $7Plugin Author Weiss Schon Bescheit!!");
						}
					}
					// When HelthSetonActivateto20 is "on", health is set to the player's maximum
					// on entering the mode. As with food, a failure only produces console
					// messages.
					if (this.scmhealth.equalsIgnoreCase("on")) {
						try {
							p.setHealth(p.getMaxHealth());
						} catch (Exception e) {
							ConsoleCommandSender console = Bukkit
									.getConsoleSender();
							console.sendMessage("§7[§4Err§7] §cFehler Beim p.setHealth(p.getMaxHealth());");
							console.sendMessage("§7[§bInfo§7] §7Bitte Ignoriere Diesen Fehler!");
							console.sendMessage("§7[§bInfo§7] §7Plugin Author Weiss Schon Bescheit!!");
						}
					}
				}
				// This runs after either branch, so each toggle rewrites scm.yml at once with the
				// current list, under the key onEnable reads.
				customConfig.set(getDescription().getName() + "scm", scmode);
				saveCustomConfig();
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			} else {
				p.sendMessage(nperms + "KEINE BERECHTIGUNG!");
				p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.ENDERMAN_TELEPORT, 1.0F, 10.0F);
				return true;
			}
		}
		return false;
	}

	@EventHandler
	public void onBlockClick(PlayerInteractEvent e) {
		// Fast break needs usingFastBreak "on". With PlotSquared enabled it also needs
		// usingTROTZPlotSquared "on"; without PlotSquared that switch is not checked.
		if(usingFastBreak.equalsIgnoreCase("on")) {
			if (Bukkit.getPluginManager().isPluginEnabled("PlotSquared")) {
				if(usingTROTZPlotSquared.equalsIgnoreCase("on")) {
					// The event is copied into a final local so the anonymous Runnable can capture
					// it.
					final PlayerInteractEvent ev = e;
					// Only a left click on a block, by a listed player who is not in creative
					// mode, qualifies; creative mode already breaks blocks at once.
					if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
						if (e.getPlayer().getGameMode() != GameMode.CREATIVE) {
							if (this.scmode.contains(e.getPlayer().getName())) {
								// breakNaturally runs one tick later, after this event has been
								// handled, and drops the block's items as normal mining would.
								getServer().getScheduler().runTaskLater(this, new Runnable() {
									@Override
									public void run() {
										ev.getClickedBlock().breakNaturally();
									}
								},1L);
							}
						}
					}
				}
			} else {
				final PlayerInteractEvent ev = e;
				if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
					if (e.getPlayer().getGameMode() != GameMode.CREATIVE) {
						if (this.scmode.contains(e.getPlayer().getName())) {
							getServer().getScheduler().runTaskLater(this, new Runnable() {
								@Override
								public void run() {
									// This is the same one-tick delayed break as above, used when
									// PlotSquared is not enabled.
									ev.getClickedBlock().breakNaturally();
								}
							},1L);
						}
					}
				}
			}
		}
	}

	/**
	 * ignoreCancelled = true skips events that another listener has already cancelled.
	 */
	@EventHandler(ignoreCancelled = true)
	public void onFoodLevelChange(FoodLevelChangeEvent event) {
		if (event.getEntity() instanceof Player) {
			Player player = (Player) event.getEntity();

			if (this.scmfood.equalsIgnoreCase("on")) {
				if (this.scmode.contains(player.getName())) {
					// Only decreases are blocked. Going from 20 to 19 is cancelled, while eating
					// from 15 up to 20 goes through.
					if (event.getFoodLevel() < player.getFoodLevel()) {
						event.setCancelled(true);
					}
				}
			}
		}
	}

	/**
	 * Holds the loaded scm.yml. It is null until reloadCustomConfig first runs, and
	 * getCustomConfig and saveCustomConfig both check for that.
	 */
	private FileConfiguration customConfig = null;

	/**
	 * Points to scm.yml in the plugin's data folder. It is set on the first reload and reused
	 * afterwards.
	 */
	private File customConfigFile = null;

	/**
	 * Delegates straight to saveCustomConfig with no extra work.
	 */
	public void savescm() {
		saveCustomConfig();
	}

	/**
	 * The annotation covers the deprecated loadConfiguration(InputStream) overload, used below for
	 * the bundled defaults.
	 */
	@SuppressWarnings("deprecation")
	public void reloadCustomConfig() {
		if (customConfigFile == null) {
			customConfigFile = new File(getDataFolder().getPath(), "scm.yml");
		}
		// Always reads the file anew and replaces the previous object; a missing file gives an
		// empty configuration rather than an error.
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
		InputStream defConfigStream = getResource("scm.yml");
		// A scm.yml bundled in the plugin jar supplies defaults for keys missing on disk. save
		// does not write those defaults out, because copyDefaults is not set for this
		// configuration.
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			customConfig.setDefaults(defConfig);
		}
	}

	/**
	 * Loads on first access, so callers get a non-null configuration.
	 */
	public FileConfiguration getCustomConfig() {
		if (customConfig == null) {
			reloadCustomConfig();
		}
		return customConfig;
	}

	public void saveCustomConfig() {
		// Skips silently before the first reload, which is why the call from savescm in onEnable
		// does nothing.
		if ((customConfig == null) || (customConfigFile == null)) {
			return;
		}
		// A write failure is logged at SEVERE and not rethrown, so the caller carries on and the
		// in-memory list stays as it was.
		try {
			customConfig.save(customConfigFile);
		} catch (IOException ex) {
			Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE,
					"Konfiguration konnte nicht nach " + customConfigFile
							+ " geschrieben werden.", ex);
		}
	}
}
