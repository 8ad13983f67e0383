/* Host stand-in: NMS EntityPolarBear (polar bear) of the Spigot 1.11 server; its vanilla AI is not rebuilt. */
package net.minecraft.server.v1_11_R1;

public class EntityPolarBear extends EntityInsentient {
	public EntityPolarBear(World world) {
		super(world);
	}
}
