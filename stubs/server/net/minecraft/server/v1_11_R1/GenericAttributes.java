/* Host stand-in: NMS GenericAttributes of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

public class GenericAttributes {
	public static final String maxHealth = "generic.maxHealth";
	public static final String FOLLOW_RANGE = "generic.followRange";
	/** Knockback resistance. */
	public static final String c = "generic.knockbackResistance";
	public static final String MOVEMENT_SPEED = "generic.movementSpeed";
	public static final String ATTACK_DAMAGE = "generic.attackDamage";
	public static final String g = "generic.armor";
	static final String[] ALL = { maxHealth, FOLLOW_RANGE, c, MOVEMENT_SPEED, ATTACK_DAMAGE, g };

	static double defaultValue(String attribute) {
		switch (attribute) {
		case maxHealth:
			return 20;
		// The server's own defaults differ: follow range 32, movement speed 0.7.
		case FOLLOW_RANGE:
			return 16;
		case MOVEMENT_SPEED:
			return 0.25;
		case ATTACK_DAMAGE:
			return 2;
		default:
			return 0;
		}
	}
}
