/* Host stand-in: org.bukkit.World of the Spigot 1.11 server. */
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	String getName();

	List<Entity> getEntities();

	Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

	Entity spawnEntity(Location location, EntityType type);

	boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks);

	Block getBlockAt(int x, int y, int z);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void setAnimalSpawnLimit(int limit);

	void setPVP(boolean pvp);

	boolean setGameRuleValue(String rule, String value);

	String getGameRuleValue(String rule);
}
