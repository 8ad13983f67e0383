/* Host stand-in: org.bukkit.entity.Fireball of the Spigot 1.11 server. */
package org.bukkit.entity;

public interface Fireball extends Projectile {
	void setIsIncendiary(boolean incendiary);

	void setYield(float yield);
}
