/* Host stand-in: CraftWorld of the Spigot 1.11 server: entities, the blocks that were set (air elsewhere), explosions. */
package org.bukkit.craftbukkit.v1_11_R1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftProjectile;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class CraftWorld implements World {
	private final String name;
	private final net.minecraft.server.v1_11_R1.World handle = new net.minecraft.server.v1_11_R1.World(this);
	private final List<CraftEntity> entities = new ArrayList<>();
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final Map<String, String> gameRules = new HashMap<>();
	private boolean pvp = true;
	private int animalSpawnLimit = 15;

	public CraftWorld(String name) {
		this.name = name;
	}

	/** Where players join, and respawn unless a plugin says otherwise. */
	public Location getSpawnLocation() {
		// A fixed point, while a real world's spawn is stored and can be moved with
		// setSpawnLocation.
		return new Location(this, 0.5, 64, 0.5);
	}

	public net.minecraft.server.v1_11_R1.World getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	public void add(CraftEntity entity) {
		entities.add(entity);
	}

	public void remove(CraftEntity entity) {
		entities.remove(entity);
	}

	@Override
	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	/** The living entities that projectiles and explosions can reach: spectators are not among them. */
	public List<CraftLivingEntity> getLiving() {
		List<CraftLivingEntity> living = new ArrayList<>();
		for (CraftEntity entity : entities)
			if (entity instanceof CraftLivingEntity && !entity.isDead()
					&& !(entity instanceof CraftPlayer && ((CraftPlayer) entity).getGameMode() == GameMode.SPECTATOR))
				living.add((CraftLivingEntity) entity);
		return living;
	}

	@Override
	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (CraftEntity entity : entities) {
			Location at = entity.getLocation();
			// Only each entity's position is tested, while Bukkit tests its bounding box against
			// the box, so it reaches a little further.
			if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z)
				nearby.add(entity);
		}
		return nearby;
	}

	/** Projectile types fly (ProjectileLaunchEvent); the others just appear (EntitySpawnEvent). */
	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		if (type.isProjectile())
			return new CraftProjectile(this, type, location, null).launch();
		CraftEntity entity = new CraftEntity(new net.minecraft.server.v1_11_R1.Entity(handle), type);
		entity.teleport(location);
		add(entity);
		Bukkit.getPluginManager().callEvent(new EntitySpawnEvent(entity));
		return entity;
	}

	@Override
	public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		// setFire is ignored here, while a real explosion can light fires.
		return explode(null, new Location(this, x, y, z), power, breakBlocks);
	}

	/**
	 * The blocks within power and the living entities within 2 x power, who take 2 x power damage:
	 * BLOCK_EXPLOSION without a source, ENTITY_EXPLOSION by the source otherwise.
	 */
	public boolean explode(CraftEntity source, Location at, float power, boolean breakBlocks) {
		List<Block> destroyed = new ArrayList<>();
		if (breakBlocks)
			for (List<Integer> place : blocks.keySet())
				if (new Location(this, place.get(0) + .5, place.get(1) + .5, place.get(2) + .5).distance(at) <= power)
					destroyed.add(getBlockAt(place.get(0), place.get(1), place.get(2)));
		Event event = source == null ? new BlockExplodeEvent(destroyed) : new EntityExplodeEvent(source, destroyed);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled())
			return false;
		for (Block block : destroyed)
			block.setType(Material.AIR);
		for (CraftLivingEntity entity : getLiving()) {
			// A flat 2 x power for every entity in reach, where vanilla damage falls with distance
			// and cover.
			if (entity.getLocation().distance(at) <= 2 * power)
				entity.damage(source == null ? new EntityDamageEvent(entity, DamageCause.BLOCK_EXPLOSION, 2 * power)
						: new EntityDamageByEntityEvent(source, entity, DamageCause.ENTITY_EXPLOSION, 2 * power));
		}
		return true;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		if (type == Material.AIR)
			blocks.remove(Arrays.asList(x, y, z));
		else
			blocks.put(Arrays.asList(x, y, z), type);
	}

	/**
	 * Plays nothing and has no effect here.
	 */
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	@Override
	public void setAnimalSpawnLimit(int limit) {
		animalSpawnLimit = limit;
	}

	@Override
	public void setPVP(boolean pvp) {
		this.pvp = pvp;
	}

	@Override
	public boolean setGameRuleValue(String rule, String value) {
		// Any name is accepted here, while a real world answers false for a rule it does not know.
		gameRules.put(rule, value);
		return true;
	}

	@Override
	public String getGameRuleValue(String rule) {
		// An unset rule gives null here, while a real world answers the vanilla default.
		return gameRules.get(rule);
	}

	/** Every entity that is still there takes its tick. */
	public void tick() {
		for (CraftEntity entity : new ArrayList<>(entities))
			if (!entity.isDead())
				entity.tick();
	}
}
