/* Host stand-in: org.bukkit.event.inventory.InventoryClickEvent of the Spigot 1.11 server. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * This stub cannot be cancelled and holds no InventoryView, unlike Bukkit's event.
 */
public class InventoryClickEvent extends Event {
	private final HumanEntity who;
	private final Inventory clicked;
	private final int slot;
	private final InventoryAction action;

	public InventoryClickEvent(HumanEntity who, Inventory clicked, int slot, InventoryAction action) {
		this.who = who;
		this.clicked = clicked;
		this.slot = slot;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public InventoryAction getAction() {
		return action;
	}

	public ItemStack getCurrentItem() {
		return clicked == null ? null : clicked.getItem(slot);
	}
}
