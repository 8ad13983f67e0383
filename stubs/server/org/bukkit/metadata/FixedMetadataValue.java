/* Host stand-in: org.bukkit.metadata.FixedMetadataValue of the Spigot 1.11 server. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
	private final Plugin owner;
	private final Object value;

	public FixedMetadataValue(Plugin owner, Object value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public String asString() {
		return value == null ? "" : value.toString();
	}

	@Override
	public double asDouble() {
		// A numeric string gives 0 here, while Bukkit's parses it.
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@Override
	public Plugin getOwningPlugin() {
		return owner;
	}
}
