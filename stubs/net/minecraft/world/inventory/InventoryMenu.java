// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu(Inventory inv, boolean active, Player owner) {
		super(0);
		addSlot(new Slot(new Craft(), 0, 154, 28) { public boolean mayPlace(ItemStack s) { return false; } });
		Craft craft = new Craft();
		for (int i = 0; i < 4; i++) addSlot(new Slot(craft, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
		// Armour slots take any item, while Minecraft's accept only matching equipment.
		for (int i = 0; i < 4; i++) addSlot(new Slot(inv, 39 - i, 8, 8 + i * 18) { public int getMaxStackSize() { return 1; } });
		addInventory(inv, 84);
		addSlot(new Slot(inv, 40, 77, 62));
	}
	static class Craft extends net.minecraft.world.SimpleContainer implements CraftingContainer { Craft() { super(4); } }
}
