// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.items;
import net.minecraft.world.item.ItemStack;
public class ItemStackHandler implements IItemHandlerModifiable {
	protected ItemStack[] stacks;
	public ItemStackHandler(int size) { stacks = new ItemStack[size]; java.util.Arrays.fill(stacks, ItemStack.EMPTY); }
	/**
	 * There is no slot-range check here: a bad index gives Java's array exception, not NeoForge's
	 * RuntimeException.
	 */
	public void setStackInSlot(int i, ItemStack s) { stacks[i] = s; onContentsChanged(i); }
	public int getSlots() { return stacks.length; }
	public ItemStack getStackInSlot(int i) { return stacks[i]; }
	public int getSlotLimit(int i) { return 99; }
	public boolean isItemValid(int i, ItemStack s) { return true; }
	protected void onContentsChanged(int i) {}
}
