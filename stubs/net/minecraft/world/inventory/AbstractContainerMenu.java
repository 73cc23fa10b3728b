// Stand-in for Minecraft 1.21.1: addSlot public (access transformer).
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
public abstract class AbstractContainerMenu {
	public final java.util.List<Slot> slots = new java.util.ArrayList<>();
	public final int containerId;
	protected AbstractContainerMenu(int id) { containerId = id; }
	public Slot addSlot(Slot s) { s.index = slots.size(); slots.add(s); return s; }
	/**
	 * Always empty, while Minecraft returns the cursor stack.
	 */
	public ItemStack getCarried() { return ItemStack.EMPTY; }
	public ItemStack quickMoveStack(Player p, int i) { return ItemStack.EMPTY; }
	public void broadcastFullState() {}
	public void sendAllDataToRemote() {}
	void addInventory(net.minecraft.world.entity.player.Inventory inv, int top) { for (int i = 9; i < 45; i++) addSlot(new Slot(inv, i % 36, 8 + i % 9 * 18, i < 36 ? top + (i / 9 - 1) * 18 : top + 58)); }
	/**
	 * Handles only quick moves and hotbar swaps, while Minecraft handles every click type.
	 */
	public void clicked(int id, int button, ClickType type, Player p) {
		Slot slot = slots.get(id);
		ItemStack hotbar = p.getInventory().getItem(button);
		if (type == ClickType.QUICK_MOVE) quickMoveStack(p, id);
		if (type != ClickType.SWAP || !hotbar.isEmpty() && !slot.mayPlace(hotbar)) return;
		p.getInventory().setItem(button, slot.getItem());
		slot.set(hotbar);
	}
}
