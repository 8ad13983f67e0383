/* Host stand-in: org.bukkit.event.inventory.InventoryCloseEvent of the Spigot 1.11 server. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event {
	private final HumanEntity player;
	private final Inventory inventory;

	public InventoryCloseEvent(HumanEntity player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	/**
	 * Returns the inventory it was given, while Bukkit's returns the view's top inventory.
	 */
	public Inventory getInventory() {
		return inventory;
	}
}
