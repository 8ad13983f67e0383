/* Host stand-in: org.bukkit.event.block.BlockPlaceEvent of the Spigot 1.11 server. */
package org.bukkit.event.block;

import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
}
