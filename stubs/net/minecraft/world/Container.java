// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;
import net.minecraft.world.item.ItemStack;
public interface Container {
	int getContainerSize();
	ItemStack getItem(int i);
	void setItem(int i, ItemStack s);
	/**
	 * Minecraft leaves setChanged and removeItem abstract.
	 */
	default void setChanged() {}
	default ItemStack removeItem(int i, int n) { setChanged(); return getItem(i).split(n); }
	default int getMaxStackSize() { return 99; }
	default boolean canPlaceItem(int i, ItemStack s) { return true; }
}
