/* Host stand-in: NMS PathfinderGoalHurtByTarget of the Spigot 1.11 server; inert, as the stand-in has no vanilla AI. */
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalHurtByTarget extends PathfinderGoal {
	public PathfinderGoalHurtByTarget(EntityInsentient entity, boolean alertOthers, Class<?>... ignored) {
	}

	@Override
	public boolean a() {
		return false;
	}
}
