// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
public class RangedWrapper implements IItemHandlerModifiable {
	IItemHandlerModifiable h;
	int min, max;
	public RangedWrapper(IItemHandlerModifiable compose, int minSlot, int maxSlotExclusive) { h = compose; min = minSlot; max = maxSlotExclusive; }
	public int getSlots() { return max - min; }
	/**
	 * There is no range check here, while NeoForge returns an empty stack for a slot outside the
	 * range.
	 */
	public ItemStack getStackInSlot(int i) { return h.getStackInSlot(i + min); }
	public void setStackInSlot(int i, ItemStack s) { h.setStackInSlot(i + min, s); }
	public int getSlotLimit(int i) { return h.getSlotLimit(i + min); }
	public boolean isItemValid(int i, ItemStack s) { return h.isItemValid(i + min, s); }
}
