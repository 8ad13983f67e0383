/* Host stand-in: org.bukkit.Color of the Spigot 1.11 server, the colours the plugin names. */
package org.bukkit;

public final class Color {
	public static final Color BLUE = new Color(0x0000FF);
	public static final Color YELLOW = new Color(0xFFFF00);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public int asRGB() {
		return rgb;
	}
}
