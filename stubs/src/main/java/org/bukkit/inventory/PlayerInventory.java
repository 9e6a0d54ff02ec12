// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> contents = new ArrayList<>(List.of(new ItemStack(Material.AIR, 0)));

	public List<ItemStack> getContents() {
		return contents;
	}

	public ItemStack getItemInHand() {
		return contents.get(0);
	}

	public void setItemInHand(ItemStack item) {
		contents.set(0, item);
	}

	/** Fills stacks of the same material up to 64, then free slots of the 36; returns what is left. */
	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		int left = item.getAmount();
		for (ItemStack stack : contents) {
			int added = stack.getType() == item.getType() ? Math.min(left, 64 - stack.getAmount()) : 0;
			stack.setAmount(stack.getAmount() + added);
			left -= added;
		}
		for (; left > 0 && contents.size() < 36; left -= 64) {
			contents.add(new ItemStack(item.getType(), Math.min(left, 64)));
		}
		HashMap<Integer, ItemStack> rest = new HashMap<>();
		if (left > 0) {
			rest.put(0, new ItemStack(item.getType(), left));
		}
		return rest;
	}
}
