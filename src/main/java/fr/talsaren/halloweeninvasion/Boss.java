/*
 * Pairs a Bukkit entity with a killed flag, both public and mutable.
 */
package fr.talsaren.halloweeninvasion;

import org.bukkit.entity.Entity;

public class Boss {
	public Entity entity;
	public boolean isKilled;
	
	public Boss(Entity entity, boolean isKilled) {
		this.entity = entity;
		this.isKilled = isKilled;
	}
}
