// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A click on a raw slot of the player's view: below the top inventory's size a slot of the top,
 * past it the player's own slot (raw slot minus that size).
 */
public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory top;
	private final int rawSlot;
	private final ItemStack current;

	public InventoryClickEvent(Player who, Inventory top, int rawSlot) {
		this.who = who;
		this.top = top;
		this.rawSlot = rawSlot;
		this.current = getClickedInventory().getItem(getSlot());
	}

	public Player getWhoClicked() {
		return who;
	}

	/** The top inventory of the view. */
	public Inventory getInventory() {
		return top;
	}

	public Inventory getClickedInventory() {
		return rawSlot < top.getSize() ? top : who.getInventory();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		// Bukkit shows the hotbar last, so its bottom slots map differently.
		return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
	}

	/** The stack in the clicked slot when the click was made, or null. */
	public ItemStack getCurrentItem() {
		return current;
	}
}
