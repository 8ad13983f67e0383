/* Host stand-in: NMS EntityEndermite (endermite) of the Spigot 1.11 server; its vanilla AI is not rebuilt. */
package net.minecraft.server.v1_11_R1;

public class EntityEndermite extends EntityInsentient {
	public EntityEndermite(World world) {
		super(world);
	}
}
