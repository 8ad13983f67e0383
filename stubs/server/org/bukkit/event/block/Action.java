/* Host stand-in: org.bukkit.event.block.Action of the Spigot 1.11 server. */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, RIGHT_CLICK_AIR, PHYSICAL;
}
