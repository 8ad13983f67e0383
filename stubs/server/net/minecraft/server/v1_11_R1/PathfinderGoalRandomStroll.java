/* Host stand-in: NMS PathfinderGoalRandomStroll of the Spigot 1.11 server; inert, as the stand-in has no vanilla AI. */
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalRandomStroll extends PathfinderGoal {
	public PathfinderGoalRandomStroll(EntityInsentient entity, double speed) {
	}

	@Override
	public boolean a() {
		return false;
	}
}
