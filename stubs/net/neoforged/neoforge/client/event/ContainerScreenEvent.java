// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
public abstract class ContainerScreenEvent extends net.neoforged.bus.api.Event {
	AbstractContainerScreen<?> screen;
	GuiGraphics graphics;
	public AbstractContainerScreen<?> getContainerScreen() { return screen; }
	public abstract static class Render extends ContainerScreenEvent {
		public GuiGraphics getGuiGraphics() { return graphics; }
		/**
		 * Drops the mouse position that Minecraft's event reports.
		 */
		public static class Background extends Render { public Background(AbstractContainerScreen<?> s, GuiGraphics g, int x, int y) { screen = s; graphics = g; } }
	}
}
