/* Host stand-in: NMS EntityIronGolem (iron golem) of the Spigot 1.11 server; its vanilla AI is not rebuilt. */
package net.minecraft.server.v1_11_R1;

public class EntityIronGolem extends EntityInsentient {
	public EntityIronGolem(World world) {
		super(world);
	}
}
