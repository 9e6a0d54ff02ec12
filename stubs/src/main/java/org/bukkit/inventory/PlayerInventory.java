// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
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

	/** Stacks onto a stack of the same material, or takes a slot of its own. */
	public void addItem(ItemStack item) {
		for (ItemStack stack : contents) {
			if (stack.getType() == item.getType()) {
				stack.setAmount(stack.getAmount() + item.getAmount());
				return;
			}
		}
		contents.add(item);
	}
}
