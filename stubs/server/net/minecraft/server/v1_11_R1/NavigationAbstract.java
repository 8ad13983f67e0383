/* Host stand-in: NMS NavigationAbstract of the Spigot 1.11 server: walks straight, no terrain. */
package net.minecraft.server.v1_11_R1;

public class NavigationAbstract {
	private final EntityInsentient entity;
	private PathEntity path;
	private double speed;

	NavigationAbstract(EntityInsentient entity) {
		this.entity = entity;
	}

	public PathEntity a(double x, double y, double z) {
		return new PathEntity(x, y, z);
	}

	public boolean a(PathEntity path, double speed) {
		this.path = path;
		this.speed = speed;
		return path != null;
	}

	/** speed x MOVEMENT_SPEED blocks a tick, ending exactly on the path's end. */
	void tick() {
		if (path == null)
			return;
		double dx = path.x - entity.locX, dy = path.y - entity.locY, dz = path.z - entity.locZ;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double step = speed * entity.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).getValue();
		if (distance <= step) {
			entity.setLocation(path.x, path.y, path.z, entity.yaw, entity.pitch);
			path = null;
		} else {
			entity.setLocation(entity.locX + dx / distance * step, entity.locY + dy / distance * step,
					entity.locZ + dz / distance * step, entity.yaw, entity.pitch);
		}
	}
}
