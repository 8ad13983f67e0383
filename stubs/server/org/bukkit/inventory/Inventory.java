/* Host stand-in: org.bukkit.inventory.Inventory of the Spigot 1.11 server; its stacks are the live ones. */
package org.bukkit.inventory;

public class Inventory {
	protected final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Fills stacks of the same item first, then empty slots; the stack itself goes in an empty slot. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int slot = 0; slot < contents.length && item.getAmount() > 0; slot++) {
				ItemStack stack = contents[slot];
				if (stack != null && stack.isSimilar(item) && stack.getAmount() < 64) {
					int moved = Math.min(item.getAmount(), 64 - stack.getAmount());
					stack.setAmount(stack.getAmount() + moved);
					item.setAmount(item.getAmount() - moved);
				}
			}
			for (int slot = 0; slot < contents.length && item.getAmount() > 0; slot++) {
				if (contents[slot] == null) {
					contents[slot] = item;
					break;
				}
			}
		}
	}

	/** Takes every stack equal to the item. */
	public void remove(ItemStack item) {
		for (int slot = 0; slot < contents.length; slot++)
			if (item.equals(contents[slot]))
				contents[slot] = null;
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}
}
