/* Host stand-in: NMS PathfinderGoalRandomLookaround of the Spigot 1.11 server; inert, as the stand-in has no vanilla AI. */
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalRandomLookaround extends PathfinderGoal {
	public PathfinderGoalRandomLookaround(EntityInsentient entity) {
	}

	@Override
	public boolean a() {
		return false;
	}
}
