/* Host stand-in: org.bukkit.entity.HumanEntity of the Spigot 1.11 server. */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
	PlayerInventory getInventory();

	void openInventory(Inventory inventory);

	void closeInventory();
}
