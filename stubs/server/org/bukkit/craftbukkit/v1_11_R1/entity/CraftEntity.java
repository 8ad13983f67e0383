/* Host stand-in: CraftEntity of the Spigot 1.11 server, the Bukkit side of an NMS entity. */
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_11_R1.EntityEndermite;
import net.minecraft.server.v1_11_R1.EntityIronGolem;
import net.minecraft.server.v1_11_R1.EntityLiving;
import net.minecraft.server.v1_11_R1.EntityPigZombie;
import net.minecraft.server.v1_11_R1.EntityPolarBear;
import net.minecraft.server.v1_11_R1.EntityTypes;
import net.minecraft.server.v1_11_R1.EntityZombie;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
	protected final net.minecraft.server.v1_11_R1.Entity handle;
	private final EntityType type;
	private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
	private Vector velocity = new Vector(0, 0, 0);
	private String customName;
	private boolean customNameVisible;
	private boolean glowing;

	public CraftEntity(net.minecraft.server.v1_11_R1.Entity handle, EntityType type) {
		this.handle = handle;
		this.type = type;
		handle.setBukkitEntity(this);
	}

	/** The Bukkit side of an NMS mob. */
	public static CraftEntity of(net.minecraft.server.v1_11_R1.Entity handle) {
		if (!(handle instanceof EntityLiving))
			return new CraftEntity(handle, EntityType.UNKNOWN);
		EntityType type = handle instanceof EntityPigZombie ? EntityType.PIG_ZOMBIE
				: handle instanceof EntityZombie ? EntityType.ZOMBIE
				: handle instanceof EntityIronGolem ? EntityType.IRON_GOLEM
				: handle instanceof EntityPolarBear ? EntityType.POLAR_BEAR
				: handle instanceof EntityEndermite ? EntityType.ENDERMITE : EntityType.UNKNOWN;
		return new CraftLivingEntity((EntityLiving) handle, type);
	}

	public net.minecraft.server.v1_11_R1.Entity getHandle() {
		return handle;
	}

	@Override
	public UUID getUniqueId() {
		return handle.getUniqueID();
	}

	@Override
	public EntityType getType() {
		return type;
	}

	/** The name its class is registered under, else its type. */
	@Override
	public String getName() {
		// Any custom name is ignored here, while Bukkit's getName gives it first.
		String registered = EntityTypes.b(handle);
		return registered != null ? registered : type.name();
	}

	@Override
	public Location getLocation() {
		return new Location(getWorld(), handle.locX, handle.locY, handle.locZ, handle.yaw, handle.pitch);
	}

	@Override
	public World getWorld() {
		return handle.world.getWorld();
	}

	@Override
	public boolean teleport(Location location) {
		// Always succeeds here, while Bukkit answers false for a dead entity or one carrying
		// passengers.
		handle.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		return true;
	}

	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>(getWorld().getNearbyEntities(getLocation(), x, y, z));
		nearby.remove(this);
		return nearby;
	}

	@Override
	public Vector getVelocity() {
		return velocity.clone();
	}

	@Override
	public void setVelocity(Vector velocity) {
		// Only stored here: the empty tick never moves a plain entity by it.
		this.velocity = velocity.clone();
	}

	@Override
	public boolean isDead() {
		return handle.dead;
	}

	@Override
	public void remove() {
		handle.dead = true;
		((CraftWorld) getWorld()).remove(this);
	}

	@Override
	public String getCustomName() {
		return customName;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	@Override
	public boolean isGlowing() {
		return glowing;
	}

	@Override
	public void setGlowing(boolean glowing) {
		this.glowing = glowing;
	}

	/** One value per plugin and key; a plugin's new value replaces its old one. */
	@Override
	public void setMetadata(String key, MetadataValue value) {
		removeMetadata(key, value.getOwningPlugin());
		metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	@Override
	public List<MetadataValue> getMetadata(String key) {
		return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>()));
	}

	@Override
	public boolean hasMetadata(String key) {
		return !getMetadata(key).isEmpty();
	}

	@Override
	public void removeMetadata(String key, Plugin owner) {
		List<MetadataValue> values = metadata.get(key);
		if (values != null)
			values.removeIf(value -> value.getOwningPlugin() == owner);
	}

	/** What the host does with this entity each tick: nothing for a plain one. */
	public void tick() {
	}

	/** A line for the console's lists. */
	public String describe() {
		return getName() + (customName == null ? "" : " \"" + customName + "\"") + " at " + getLocation();
	}
}
