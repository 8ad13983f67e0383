/* Host stand-in: org.bukkit.event.entity.FoodLevelChangeEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;

public class FoodLevelChangeEvent extends EntityEvent {
	public FoodLevelChangeEvent(HumanEntity entity) {
		super(entity);
	}
}
