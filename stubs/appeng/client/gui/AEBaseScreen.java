// Stand-in for AE2.
package appeng.client.gui;
public abstract class AEBaseScreen<T extends appeng.menu.AEBaseMenu> extends net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<T> {
	/**
	 * AE2's constructor also takes the player inventory, a title and a screen style; here
	 * inventory and title are null.
	 */
	public AEBaseScreen(T menu) { super(menu, null, null); }
}
