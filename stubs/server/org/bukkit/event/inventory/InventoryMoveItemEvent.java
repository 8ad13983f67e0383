/* Host stand-in: org.bukkit.event.inventory.InventoryMoveItemEvent of the Spigot 1.11 server. */
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryMoveItemEvent extends Event {
}
