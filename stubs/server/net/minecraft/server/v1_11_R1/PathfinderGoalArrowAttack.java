/* Host stand-in: NMS PathfinderGoalArrowAttack of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

/** Calls the mob's ranged attack every interval ticks while its target is within range. */
public class PathfinderGoalArrowAttack extends PathfinderGoal {
	private final IRangedEntity ranged;
	private final EntityInsentient entity;
	private final int interval;
	private final float range;
	private int ticks;

	public PathfinderGoalArrowAttack(IRangedEntity ranged, double speed, int interval, float range) {
		this.ranged = ranged;
		this.entity = (EntityInsentient) ranged;
		this.interval = interval;
		this.range = range;
	}

	@Override
	public boolean a() {
		EntityLiving target = entity.getGoalTarget();
		return target != null && !target.dead && !entity.dead && entity.distanceTo(target) <= range;
	}

	@Override
	public void c() {
		if (++ticks >= interval) {
			ticks = 0;
			EntityLiving target = entity.getGoalTarget();
			ranged.a(target, (float) (entity.distanceTo(target) / range));
		}
	}
}
