/* Host stand-in: NMS Entity of the Spigot 1.11 server, written from the plugin's calls. */
package net.minecraft.server.v1_11_R1;

import java.util.UUID;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;

public class Entity {
	public World world;
	public double locX, locY, locZ;
	public float yaw, pitch;
	public boolean dead;
	protected UUID uniqueID = UUID.randomUUID();
	protected CraftEntity bukkitEntity;
	private boolean silent;

	public Entity(World world) {
		this.world = world;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		locX = x;
		locY = y;
		locZ = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public UUID getUniqueID() {
		return uniqueID;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	/** No water in the stand-in's world. */
	public boolean isInWater() {
		return false;
	}

	public CraftEntity getBukkitEntity() {
		if (bukkitEntity == null)
			bukkitEntity = CraftEntity.of(this);
		return bukkitEntity;
	}

	/** The host's own entities (players, projectiles, items) come with their Bukkit side. */
	public void setBukkitEntity(CraftEntity bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
	}

	public double distanceTo(Entity other) {
		double dx = other.locX - locX, dy = other.locY - locY, dz = other.locZ - locZ;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
