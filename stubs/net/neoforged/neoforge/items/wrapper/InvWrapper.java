// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.Container;
public class InvWrapper implements net.neoforged.neoforge.items.IItemHandlerModifiable {
	Container inv;
	public InvWrapper(Container c) { inv = c; }
	public int getSlots() { return inv.getContainerSize(); }
	public ItemStack getStackInSlot(int i) { return inv.getItem(i); }
	public void setStackInSlot(int i, ItemStack s) { inv.setItem(i, s); inv.setChanged(); }
	public int getSlotLimit(int i) { return inv.getMaxStackSize(); }
	public boolean isItemValid(int i, ItemStack s) { return inv.canPlaceItem(i, s); }
}
