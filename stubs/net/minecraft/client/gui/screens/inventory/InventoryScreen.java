// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;
public class InventoryScreen extends AbstractContainerScreen<net.minecraft.world.inventory.InventoryMenu> {
	public InventoryScreen(net.minecraft.world.entity.player.Player p) { super(p.inventoryMenu, p.getInventory(), null); }
}
