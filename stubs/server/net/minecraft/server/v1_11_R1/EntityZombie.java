/* Host stand-in: NMS EntityZombie (zombie) of the Spigot 1.11 server; its vanilla AI is not rebuilt. */
package net.minecraft.server.v1_11_R1;

public class EntityZombie extends EntityInsentient {
	public EntityZombie(World world) {
		super(world);
	}
}
