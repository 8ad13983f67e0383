/* Host stand-in: org.bukkit.event.entity.EntityExplodeEvent of the Spigot 1.11 server. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class EntityExplodeEvent extends EntityEvent {
	private final List<Block> blocks;

	public EntityExplodeEvent(Entity entity, List<Block> blocks) {
		super(entity);
		this.blocks = blocks;
	}

	/** The blocks the explosion destroys; the host breaks those left in it. */
	public List<Block> blockList() {
		return blocks;
	}
}
