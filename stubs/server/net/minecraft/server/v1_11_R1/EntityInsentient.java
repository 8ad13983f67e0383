/* Host stand-in: NMS EntityInsentient (a mob with goals) of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

public class EntityInsentient extends EntityLiving {
	public final PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
	public final PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
	private final NavigationAbstract navigation = new NavigationAbstract(this);
	private EntityLiving goalTarget;

	public EntityInsentient(World world) {
		super(world);
		r();
	}

	/** Adds the mob's goals. */
	protected void r() {
	}

	public NavigationAbstract getNavigation() {
		return navigation;
	}

	public EntityLiving getGoalTarget() {
		return goalTarget;
	}

	public void setGoalTarget(EntityLiving goalTarget) {
		this.goalTarget = goalTarget;
	}

	/** One tick of the mob's mind: targets first, then goals, then the walk along its path. */
	public void tickAI() {
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
	}
}
