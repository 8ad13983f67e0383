/* Host stand-in: org.bukkit.entity.WitherSkull of the Spigot 1.11 server. */
package org.bukkit.entity;

public interface WitherSkull extends Fireball {
}
