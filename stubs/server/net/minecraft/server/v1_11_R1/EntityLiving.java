/* Host stand-in: NMS EntityLiving of the Spigot 1.11 server, written from the plugin's calls. */
package net.minecraft.server.v1_11_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityLiving extends Entity {
	private final Map<String, AttributeInstance> attributes = new HashMap<>();
	private float health;

	public EntityLiving(World world) {
		super(world);
		initAttributes();
		health = getMaxHealth();
	}

	protected void initAttributes() {
		// Gives every living entity all six attributes, so no lookup here gives null; the server
		// registers only some per entity kind.
		for (String attribute : GenericAttributes.ALL)
			attributes.put(attribute, new AttributeInstance(GenericAttributes.defaultValue(attribute)));
	}

	public AttributeInstance getAttributeInstance(String attribute) {
		return attributes.get(attribute);
	}

	public float getMaxHealth() {
		return (float) getAttributeInstance(GenericAttributes.maxHealth).getValue();
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}
}
