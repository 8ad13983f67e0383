/* Host stand-in: org.bukkit.event.player.PlayerToggleSneakEvent of the Spigot 1.11 server. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * This stub cannot be cancelled, unlike Bukkit's event.
 */
public class PlayerToggleSneakEvent extends PlayerEvent {
	private final boolean sneaking;

	public PlayerToggleSneakEvent(Player player, boolean sneaking) {
		super(player);
		this.sneaking = sneaking;
	}

	public boolean isSneaking() {
		return sneaking;
	}
}
