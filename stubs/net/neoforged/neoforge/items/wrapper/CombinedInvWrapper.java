// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
public class CombinedInvWrapper implements IItemHandlerModifiable {
	IItemHandlerModifiable[] handlers;
	public CombinedInvWrapper(IItemHandlerModifiable... h) { handlers = h; }
	/**
	 * An out-of-range slot throws here, while NeoForge maps it to an empty handler.
	 */
	int[] at(int i) { int k = 0; while (i >= handlers[k].getSlots()) i -= handlers[k++].getSlots(); return new int[]{k, i}; }
	public int getSlots() { int n = 0; for (var h : handlers) n += h.getSlots(); return n; }
	public ItemStack getStackInSlot(int i) { int[] a = at(i); return handlers[a[0]].getStackInSlot(a[1]); }
	public void setStackInSlot(int i, ItemStack s) { int[] a = at(i); handlers[a[0]].setStackInSlot(a[1], s); }
	public int getSlotLimit(int i) { int[] a = at(i); return handlers[a[0]].getSlotLimit(a[1]); }
	public boolean isItemValid(int i, ItemStack s) { int[] a = at(i); return handlers[a[0]].isItemValid(a[1], s); }
}
