/* Host stand-in: org.bukkit.entity.Entity of the Spigot 1.11 server. */
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public interface Entity {
	UUID getUniqueId();

	EntityType getType();

	String getName();

	/** A copy: changing it moves nothing. */
	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	List<Entity> getNearbyEntities(double x, double y, double z);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	boolean isDead();

	void remove();

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean visible);

	boolean isGlowing();

	void setGlowing(boolean glowing);

	void setMetadata(String key, MetadataValue value);

	List<MetadataValue> getMetadata(String key);

	boolean hasMetadata(String key);

	void removeMetadata(String key, Plugin owner);
}
