// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
public class Button extends AbstractWidget {
	protected static final CreateNarration DEFAULT_NARRATION = Supplier::get;
	protected final OnPress onPress;
	protected Button(int x, int y, int w, int h, Component message, OnPress onPress, CreateNarration narration) { super(x, y, w, h, message); this.onPress = onPress; }
	public void onPress() { onPress.onPress(this); }
	/**
	 * This is a plain fill, white when hovered, whereas the real button draws sprites and its
	 * label.
	 */
	protected void renderWidget(net.minecraft.client.gui.GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.fill(x, y, x + width, y + height, isHovered ? -1 : 0xFF8B8B8B); }
	public interface OnPress { void onPress(Button b); }
	public interface CreateNarration { Component createNarrationMessage(Supplier<Component> narration); }
}
