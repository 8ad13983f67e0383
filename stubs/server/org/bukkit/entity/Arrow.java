/* Host stand-in: org.bukkit.entity.Arrow of the Spigot 1.11 server. */
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
