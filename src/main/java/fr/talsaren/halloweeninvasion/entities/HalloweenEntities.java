package fr.talsaren.halloweeninvasion.entities;

import fr.talsaren.halloweeninvasion.Util;

import java.util.Map;

import net.minecraft.server.v1_11_R1.Entity;
import net.minecraft.server.v1_11_R1.EntityTypes;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;

/**
 * Custom entities must be known to EntityTypes before a world takes them, so onEnable registers
 * each class once.
 */
public class HalloweenEntities {

	@SuppressWarnings("unchecked")
	public static void addToMaps(Class<? extends Entity> clazz, String name, int id) {
		((Map<Class<? extends Entity>, String>) Util.getPrivateField("d", EntityTypes.class, null)).put(clazz, name);
		((Map<Class<? extends Entity>, Integer>) Util.getPrivateField("f", EntityTypes.class, null)).put(clazz, id);
	}

	/**
	 * Returns the entity it was given, now in the location's world.
	 */
	public static Entity spawnEntity(Entity entity, Location location) {
		entity.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
		((CraftWorld) location.getWorld()).getHandle().addEntity(entity);
		return entity;
	}
}
