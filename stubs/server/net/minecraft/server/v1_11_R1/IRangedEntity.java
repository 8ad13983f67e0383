/* Host stand-in: NMS IRangedEntity of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

public interface IRangedEntity {
	/** Attacks the target from afar; f is how far the target is, as a share of the range. */
	void a(EntityLiving target, float f);
}
