/* Host stand-in: NMS EntityPigZombie (pig zombie) of the Spigot 1.11 server; its vanilla AI is not rebuilt. */
package net.minecraft.server.v1_11_R1;

public class EntityPigZombie extends EntityZombie {
	public EntityPigZombie(World world) {
		super(world);
	}
}
