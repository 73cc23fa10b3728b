// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Inventory;
public class ChestMenu extends AbstractContainerMenu {
	public static ChestMenu threeRows(int id, Inventory inv) { return threeRows(id, inv, new SimpleContainer(27)); }
	public static ChestMenu threeRows(int id, Inventory inv, Container c) {
		ChestMenu m = new ChestMenu(id);
		for (int i = 0; i < 27; i++) m.addSlot(new Slot(c, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
		m.addInventory(inv, 85);
		return m;
	}
	ChestMenu(int id) { super(id); }
}
