/* Host stand-in: NMS PathfinderGoalLookAtPlayer of the Spigot 1.11 server; inert, as the stand-in has no vanilla AI. */
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
	public PathfinderGoalLookAtPlayer(EntityInsentient entity, Class<? extends Entity> lookAt, float range) {
	}

	@Override
	public boolean a() {
		return false;
	}
}
