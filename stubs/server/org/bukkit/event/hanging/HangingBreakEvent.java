/* Host stand-in: org.bukkit.event.hanging.HangingBreakEvent of the Spigot 1.11 server. */
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

public class HangingBreakEvent extends EntityEvent {
	public HangingBreakEvent(Entity hanging) {
		super(hanging);
	}
}
