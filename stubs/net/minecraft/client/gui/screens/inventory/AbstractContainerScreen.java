// Stand-in for Minecraft 1.21.1: render also posts ScreenEvent.Render.Post; tests set hoveredSlot.
package net.minecraft.client.gui.screens.inventory;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.client.event.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends net.minecraft.client.gui.screens.Screen {
	protected final T menu;
	protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
	public Slot hoveredSlot;
	public AbstractContainerScreen(T menu, net.minecraft.world.entity.player.Inventory inv, net.minecraft.network.chat.Component title) { super(title); this.menu = menu; }
	protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
	/**
	 * No ContainerScreenEvent.Render.Foreground is posted here, unlike in NeoForge.
	 */
	public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		EVENT_BUS.post(new ContainerScreenEvent.Render.Background(this, g, mouseX, mouseY));
		super.render(g, mouseX, mouseY, partialTick);
		EVENT_BUS.post(new ScreenEvent.Render.Post(this, g, mouseX, mouseY, partialTick));
	}
	public T getMenu() { return menu; }
	public Slot getSlotUnderMouse() { return hoveredSlot; }
	public int getGuiLeft() { return leftPos; }
	public int getGuiTop() { return topPos; }
}
