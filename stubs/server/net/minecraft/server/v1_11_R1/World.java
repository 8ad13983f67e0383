/* Host stand-in: NMS World of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.event.entity.EntitySpawnEvent;

public class World {
	private final CraftWorld world;

	public World(CraftWorld world) {
		this.world = world;
	}

	public CraftWorld getWorld() {
		return world;
	}

	/** Takes only classes registered in EntityTypes, as the server can't save the others. */
	public boolean addEntity(Entity entity) {
		if (EntityTypes.b(entity) == null) {
			Bukkit.getLogger().log(Level.SEVERE, "Unregistered entity class " + entity.getClass().getName() + " not added");
			return false;
		}
		world.add(entity.getBukkitEntity());
		Bukkit.getPluginManager().callEvent(new EntitySpawnEvent(entity.getBukkitEntity()));
		return true;
	}
}
