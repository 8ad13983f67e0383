/* Host stand-in: NMS PathfinderGoalFloat of the Spigot 1.11 server; inert, as the stand-in has no vanilla AI. */
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalFloat extends PathfinderGoal {
	public PathfinderGoalFloat(EntityInsentient entity) {
	}

	@Override
	public boolean a() {
		return false;
	}
}
