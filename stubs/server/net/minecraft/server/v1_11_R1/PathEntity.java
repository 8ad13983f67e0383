/* Host stand-in: NMS PathEntity of the Spigot 1.11 server: a straight path to one point. */
package net.minecraft.server.v1_11_R1;

public class PathEntity {
	final double x, y, z;

	PathEntity(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
