// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;
import net.minecraft.client.gui.GuiGraphics;
public abstract class AbstractWidget implements net.minecraft.client.gui.components.events.GuiEventListener {
	protected int width, height;
	int x, y;
	public boolean visible = true, active = true;
	protected boolean isHovered;
	public AbstractWidget(int x, int y, int w, int h, net.minecraft.network.chat.Component message) { setPosition(x, y); width = w; height = h; }
	public final void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// Here hovering also requires active, whereas vanilla's hover test ignores active.
		isHovered = isMouseOver(mouseX, mouseY);
		if (visible) renderWidget(g, mouseX, mouseY, partialTick);
	}
	protected abstract void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick);
	public boolean isMouseOver(double mx, double my) { return active && visible && mx >= x && my >= y && mx < x + width && my < y + height; }
	public int getX() { return x; }
	public int getY() { return y; }
	public void setPosition(int x, int y) { this.x = x; this.y = y; }
}
