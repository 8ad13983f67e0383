/* Host stand-in: NMS EntityHuman (a player's body) of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

import java.util.UUID;

public class EntityHuman extends EntityLiving {
	public EntityHuman(World world, UUID uniqueID) {
		super(world);
		this.uniqueID = uniqueID;
	}
}
