/* Host stand-in: org.bukkit.inventory.PlayerInventory of the Spigot 1.11 server: 36 slots, the off hand, the held slot. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private ItemStack offHand;
	private int heldSlot;

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** AIR for an empty hand, as on the server. */
	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public ItemStack getItemInOffHand() {
		return offHand == null ? new ItemStack(Material.AIR) : offHand;
	}

	public void setItemInOffHand(ItemStack item) {
		offHand = item;
	}

	@Override
	public void clear() {
		super.clear();
		offHand = null;
	}
}
