/* Host stand-in: org.bukkit.configuration.file.FileConfiguration of the Spigot 1.11 server (top-level YAML keys). */
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
}
