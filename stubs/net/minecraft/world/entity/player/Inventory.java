// Stand-in for Minecraft 1.21.1: main 0-35 (hotbar 0-8), armour 36-39, offhand 40.
package net.minecraft.world.entity.player;
import net.minecraft.world.item.ItemStack;
public class Inventory extends net.minecraft.world.SimpleContainer {
	public Inventory() { super(41); }
	public boolean add(ItemStack s) {
		int before = s.getCount();
		for (int pass = 0; pass < 72; pass++) {
			ItemStack t = getItem(pass % 36);
			if (pass > 35 && t.isEmpty()) setItem(pass % 36, s.split(s.getMaxStackSize()));
			else if (pass < 36 && ItemStack.isSameItemSameComponents(t, s)) { int n = Math.max(0, Math.min(s.getCount(), t.getMaxStackSize() - t.getCount())); t.grow(n); s.shrink(n); }
		}
		return s.getCount() < before;
	}
	/**
	 * Leftovers stay in the stack, while Minecraft drops them in the world.
	 */
	public void placeItemBackInInventory(ItemStack s) { add(s); }
}
