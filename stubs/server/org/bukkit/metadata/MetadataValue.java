/* Host stand-in: org.bukkit.metadata.MetadataValue of the Spigot 1.11 server. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
	String asString();

	double asDouble();

	Plugin getOwningPlugin();
}
