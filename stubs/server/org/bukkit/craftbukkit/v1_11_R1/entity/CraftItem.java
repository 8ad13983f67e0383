/* Host stand-in: CraftItem of the Spigot 1.11 server, an item dropped in the world. */
package org.bukkit.craftbukkit.v1_11_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
	private final ItemStack stack;

	public CraftItem(CraftWorld world, Location location, ItemStack stack) {
		super(new net.minecraft.server.v1_11_R1.Entity(world.getHandle()), EntityType.DROPPED_ITEM);
		this.stack = stack;
		teleport(location);
	}

	@Override
	public ItemStack getItemStack() {
		return stack;
	}
}
