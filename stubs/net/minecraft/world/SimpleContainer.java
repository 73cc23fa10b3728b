// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;
import net.minecraft.world.item.ItemStack;
public class SimpleContainer implements Container {
	ItemStack[] items;
	public SimpleContainer(int n) { items = new ItemStack[n]; java.util.Arrays.fill(items, ItemStack.EMPTY); }
	public int getContainerSize() { return items.length; }
	/**
	 * Throws out of range, while Minecraft returns the empty stack.
	 */
	public ItemStack getItem(int i) { return items[i]; }
	public void setItem(int i, ItemStack s) { items[i] = s; }
}
