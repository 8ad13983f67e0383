/* Host stand-in: org.bukkit.inventory.ItemStack of the Spigot 1.11 server. */
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy: changes count once given back through setItemMeta. */
	public ItemMeta getItemMeta() {
		// Gives a copy even for AIR, where Bukkit's gives null.
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/**
	 * This stub checks neither the level nor the item, while Bukkit's throws on an unsafe
	 * enchantment.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		meta.addEnchant(enchantment, level, true);
	}

	/** Same item, whatever the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && meta.equals(other.meta);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, meta);
	}

	@Override
	public String toString() {
		String name = meta.getDisplayName();
		return type + " x" + amount + (name == null ? "" : " (" + name + ")");
	}
}
