/* Host stand-in: org.bukkit.entity.Item (a dropped item) of the Spigot 1.11 server. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
	ItemStack getItemStack();
}
