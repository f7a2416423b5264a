// Stand-in for the Bukkit API of a Minecraft server (stubs/, not part of the plug-in).
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Inventory {
	private final ItemStack[] items;
	private final String title;
	/** The holder is not kept: nothing asks for it. */
	public Inventory(Player holder, int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	/** The stack in the slot itself, or null. */
	public ItemStack getItem(int index) {
		return items[index];
	}

	/** Stores a copy, so later changes to the given stack leave the slot alone. */
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == org.bukkit.Material.AIR ? null : new ItemStack(item);
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/**
	 * Tops up similar stacks to 64, then fills empty slots; what does not fit is returned by its
	 * argument index.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < stacks.length; n++) {
			int amount = stacks[n].getAmount();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (stacks[n].isSimilar(items[i]) && items[i].getAmount() < 64) {
					// Always 64 here; Bukkit caps at the material's max stack size, such as 1 for
					// tools.
					int moved = Math.min(amount, 64 - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] == null) {
					items[i] = new ItemStack(stacks[n]);
					items[i].setAmount(Math.min(amount, 64));
					amount -= items[i].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = new ItemStack(stacks[n]);
				rest.setAmount(amount);
				left.put(n, rest);
			}
		}
		return left;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
