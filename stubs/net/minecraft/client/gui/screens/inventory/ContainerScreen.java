// Stand-in for Minecraft 1.21.1: the chest screen.
package net.minecraft.client.gui.screens.inventory;
public class ContainerScreen extends AbstractContainerScreen<net.minecraft.world.inventory.ChestMenu> {
	/**
	 * Keeps the default height of 166, whereas vanilla sizes the screen from the chest's row
	 * count.
	 */
	public ContainerScreen(net.minecraft.world.inventory.ChestMenu menu, net.minecraft.world.entity.player.Inventory inv, net.minecraft.network.chat.Component title) { super(menu, inv, title); }
}
