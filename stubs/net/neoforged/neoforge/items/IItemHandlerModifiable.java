// Stand-in for NeoForge 1.21.1: insert/extract go through get/setStackInSlot.
package net.neoforged.neoforge.items;
import net.minecraft.world.item.ItemStack;
public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);
	/**
	 * NeoForge leaves insertItem to implementations; here 10 stone into a slot of 60 stores 64 and
	 * returns 6.
	 */
	default ItemStack insertItem(int i, ItemStack s, boolean simulate) {
		ItemStack t = getStackInSlot(i);
		int n = !isItemValid(i, s) || !t.isEmpty() && !ItemStack.isSameItemSameComponents(s, t) ? 0 : Math.min(s.getCount(), Math.min(getSlotLimit(i), s.getMaxStackSize()) - t.getCount());
		if (n > 0 && !simulate) setStackInSlot(i, s.copyWithCount(t.getCount() + n));
		return n > 0 ? s.copyWithCount(s.getCount() - n) : s;
	}
	default ItemStack extractItem(int i, int amount, boolean simulate) {
		ItemStack t = getStackInSlot(i);
		int n = Math.min(amount, Math.min(t.getCount(), t.getMaxStackSize()));
		if (n > 0 && !simulate) setStackInSlot(i, t.copyWithCount(t.getCount() - n));
		return t.copyWithCount(n);
	}
}
