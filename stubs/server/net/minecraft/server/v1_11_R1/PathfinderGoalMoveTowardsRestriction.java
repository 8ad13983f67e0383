/* Host stand-in: NMS PathfinderGoalMoveTowardsRestriction of the Spigot 1.11 server; inert, as the stand-in has no vanilla AI. */
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalMoveTowardsRestriction extends PathfinderGoal {
	public PathfinderGoalMoveTowardsRestriction(EntityInsentient entity, double speed) {
	}

	@Override
	public boolean a() {
		return false;
	}
}
