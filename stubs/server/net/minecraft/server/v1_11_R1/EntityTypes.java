/* Host stand-in: NMS EntityTypes of the Spigot 1.11 server, the registry of entity classes. */
package net.minecraft.server.v1_11_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
	/** Name of each registered class. */
	private static final Map<Class<? extends Entity>, String> d = new HashMap<>();
	/** Network id of each registered class. */
	private static final Map<Class<? extends Entity>, Integer> f = new HashMap<>();

	/** The registered name, or null for a class the server doesn't know. */
	public static String b(Entity entity) {
		return d.get(entity.getClass());
	}
}
