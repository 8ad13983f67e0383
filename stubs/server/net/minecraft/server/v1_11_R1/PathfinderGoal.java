/* Host stand-in: NMS PathfinderGoal of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

public abstract class PathfinderGoal {
	/** Whether the goal acts this tick. */
	public abstract boolean a();

	/** The goal's action. */
	public void c() {
	}
}
