// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.items;
import net.minecraft.world.item.ItemStack;
public class ItemHandlerHelper {
	/**
	 * This stub lacks NeoForge's early returns for a null handler or an empty stack.
	 */
	public static ItemStack insertItem(IItemHandler h, ItemStack s, boolean simulate) {
		for (int i = 0; i < h.getSlots(); i++) s = h.insertItem(i, s, simulate);
		return s;
	}
	public static ItemStack insertItemStacked(IItemHandler h, ItemStack s, boolean simulate) {
		if (!s.isStackable()) return insertItem(h, s, simulate);
		for (int i = 0; i < h.getSlots(); i++) if (ItemStack.isSameItemSameComponents(h.getStackInSlot(i), s)) s = h.insertItem(i, s, simulate);
		for (int i = 0; i < h.getSlots(); i++) if (h.getStackInSlot(i).isEmpty()) s = h.insertItem(i, s, simulate);
		return s;
	}
}
