/* Host stand-in: the GlowAPI server plugin, which makes an entity glow in a colour for one viewer only. */
package org.inventivetalent.glow;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class GlowAPI {
	/** For each viewer, the entities that glow for them and in which colour. */
	private static final Map<UUID, Map<UUID, Color>> glowing = new HashMap<>();

	public enum Color {
		WHITE, YELLOW, GOLD, DARK_RED;
	}

	public static void setGlowing(Entity entity, Color color, Player viewer) {
		Map<UUID, Color> seen = glowing.computeIfAbsent(viewer.getUniqueId(), uuid -> new HashMap<>());
		if (color == null)
			seen.remove(entity.getUniqueId());
		else
			seen.put(entity.getUniqueId(), color);
	}

	public static void setGlowing(Entity entity, boolean glows, Player viewer) {
		setGlowing(entity, glows ? Color.WHITE : null, viewer);
	}

	/** The colour the viewer sees the entity glow in, or null. */
	public static Color getGlowColor(Entity entity, Player viewer) {
		Map<UUID, Color> seen = glowing.get(viewer.getUniqueId());
		return seen == null ? null : seen.get(entity.getUniqueId());
	}
}
