/* Host stand-in: org.bukkit.inventory.EntityEquipment of the Spigot 1.11 server: the armour a mob wears. */
package org.bukkit.inventory;

public class EntityEquipment {
	private ItemStack chestplate, leggings, boots;

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = chestplate;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = leggings;
	}

	public void setBoots(ItemStack boots) {
		this.boots = boots;
	}
}
