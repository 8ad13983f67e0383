/* Host stand-in: org.bukkit.attribute.AttributeInstance of the Spigot 1.11 server. */
package org.bukkit.attribute;

public interface AttributeInstance {
	double getBaseValue();

	void setBaseValue(double value);
}
