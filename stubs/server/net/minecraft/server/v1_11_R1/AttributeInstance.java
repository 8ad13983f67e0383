/* Host stand-in: NMS AttributeInstance of the Spigot 1.11 server. */
package net.minecraft.server.v1_11_R1;

public class AttributeInstance {
	private double value;

	public AttributeInstance(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
