/* Host stand-in: org.bukkit.inventory.meta.ItemMeta of the Spigot 1.11 server. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private Map<Enchantment, Integer> enchants = new HashMap<>();
	private boolean unbreakable;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags)
			flags.add(flag);
	}

	/**
	 * Ignores the restriction flag, and returns false when only the level changes; Bukkit's checks
	 * the level range and returns true on any change.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void setUnbreakable(boolean unbreakable) {
			ItemMeta.this.unbreakable = unbreakable;
		}
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = lore == null ? null : new ArrayList<>(lore);
			copy.flags = EnumSet.copyOf(flags);
			copy.enchants = new HashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemMeta))
			return false;
		ItemMeta meta = (ItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && flags.equals(meta.flags)
				&& enchants.equals(meta.enchants) && unbreakable == meta.unbreakable;
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, flags, enchants, unbreakable);
	}
}
