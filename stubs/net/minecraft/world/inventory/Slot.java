// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.Container;
public class Slot {
	public final Container container;
	public final int x, y;
	public int index;
	int slot;
	public Slot(Container c, int i, int x, int y) { container = c; slot = i; this.x = x; this.y = y; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	public void set(ItemStack s) { container.setItem(slot, s); setChanged(); }
	public void setByPlayer(ItemStack s) { set(s); }
	public ItemStack remove(int n) { return container.removeItem(slot, n); }
	public boolean mayPlace(ItemStack s) { return true; }
	public int getMaxStackSize() { return container.getMaxStackSize(); }
	public int getMaxStackSize(ItemStack s) { return Math.min(getMaxStackSize(), s.getMaxStackSize()); }
	public boolean isActive() { return true; }
	public void setChanged() { container.setChanged(); }
	public int getContainerSlot() { return slot; }
}
