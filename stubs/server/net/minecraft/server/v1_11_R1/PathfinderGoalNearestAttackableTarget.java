/* Host stand-in: NMS PathfinderGoalNearestAttackableTarget of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;

/** Targets the nearest survival or adventure player within the mob's FOLLOW_RANGE. */
public class PathfinderGoalNearestAttackableTarget<T extends EntityLiving> extends PathfinderGoal {
	private final EntityInsentient entity;

	/**
	 * Ignores targetClass and checkSight, unlike the server's goal, which filters by that class
	 * and by sight.
	 */
	public PathfinderGoalNearestAttackableTarget(EntityInsentient entity, Class<T> targetClass, boolean checkSight) {
		this.entity = entity;
	}

	@Override
	public boolean a() {
		return true;
	}

	@Override
	public void c() {
		double range = entity.getAttributeInstance(GenericAttributes.FOLLOW_RANGE).getValue();
		EntityLiving nearest = null;
		for (CraftEntity other : entity.world.getWorld().getLiving()) {
			if (!(other instanceof CraftPlayer))
				continue;
			GameMode mode = ((CraftPlayer) other).getGameMode();
			double distance = entity.distanceTo(other.getHandle());
			if ((mode == GameMode.SURVIVAL || mode == GameMode.ADVENTURE) && distance <= range
					&& (nearest == null || distance < entity.distanceTo(nearest)))
				nearest = (EntityLiving) other.getHandle();
		}
		entity.setGoalTarget(nearest);
	}
}
