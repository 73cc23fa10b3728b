// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;
public class InventoryScreen extends AbstractContainerScreen<net.minecraft.world.inventory.InventoryMenu> {
	/**
	 * The title is null, not container.crafting as in Minecraft, and pressing the recipe-book
	 * button does nothing.
	 */
	public InventoryScreen(net.minecraft.world.entity.player.Player p) { super(p.inventoryMenu, p.getInventory(), null); }
	// The recipe-book button.
	protected void init() { super.init(); addRenderableWidget(new net.minecraft.client.gui.components.ImageButton(leftPos + 104, topPos + 61, 20, 18, b -> {})); }
}
