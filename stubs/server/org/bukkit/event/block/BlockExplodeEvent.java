/* Host stand-in: org.bukkit.event.block.BlockExplodeEvent of the Spigot 1.11 server. */
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class BlockExplodeEvent extends Event {
	private final List<Block> blocks;

	public BlockExplodeEvent(List<Block> blocks) {
		this.blocks = blocks;
	}

	/** The blocks the explosion destroys; the host breaks those left in it. */
	public List<Block> blockList() {
		return blocks;
	}
}
