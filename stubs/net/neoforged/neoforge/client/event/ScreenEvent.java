// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.client.event;
import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.ICancellableEvent;
public abstract class ScreenEvent extends net.neoforged.bus.api.Event {
	Screen screen;
	GuiGraphics graphics;
	Consumer<GuiEventListener> add;
	double mouseX, mouseY, scrollY;
	int button, key, scan;
	public Screen getScreen() { return screen; }
	public static class Closing extends ScreenEvent { public Closing(Screen s) { screen = s; } }
	public abstract static class Init extends ScreenEvent {
		public void addListener(GuiEventListener l) { add.accept(l); }
		/**
		 * Ignores the remove consumer, while Minecraft's event also offers removeListener.
		 */
		public static class Post extends Init { public Post(Screen s, java.util.List<GuiEventListener> l, Consumer<GuiEventListener> add, Consumer<GuiEventListener> remove) { screen = s; this.add = add; } }
	}
	public abstract static class Render extends ScreenEvent {
		public GuiGraphics getGuiGraphics() { return graphics; }
		/**
		 * Drops the mouse position and partial tick that Minecraft's event reports.
		 */
		public static class Post extends Render { public Post(Screen s, GuiGraphics g, int x, int y, float partialTick) { screen = s; graphics = g; } }
	}
	public abstract static class MouseInput extends ScreenEvent {
		public double getMouseX() { return mouseX; }
		public double getMouseY() { return mouseY; }
		void set(Screen s, double x, double y, int b) { screen = s; mouseX = x; mouseY = y; button = b; }
	}
	public abstract static class MouseButtonPressed extends MouseInput {
		public int getButton() { return button; }
		public static class Pre extends MouseButtonPressed implements ICancellableEvent { public Pre(Screen s, double x, double y, int b) { set(s, x, y, b); } }
	}
	public abstract static class MouseButtonReleased extends MouseInput {
		public int getButton() { return button; }
		public static class Pre extends MouseButtonReleased implements ICancellableEvent { public Pre(Screen s, double x, double y, int b) { set(s, x, y, b); } }
	}
	public abstract static class MouseDragged extends MouseInput {
		/**
		 * Drops the drag deltas that Minecraft's event reports.
		 */
		public static class Pre extends MouseDragged implements ICancellableEvent { public Pre(Screen s, double x, double y, int b, double dragX, double dragY) { set(s, x, y, b); } }
	}
	public abstract static class MouseScrolled extends MouseInput {
		public double getScrollDeltaY() { return scrollY; }
		/**
		 * Drops the horizontal delta that Minecraft's event reports.
		 */
		public static class Pre extends MouseScrolled implements ICancellableEvent { public Pre(Screen s, double x, double y, double dx, double dy) { set(s, x, y, 0); scrollY = dy; } }
	}
	public abstract static class KeyPressed extends ScreenEvent {
		public int getKeyCode() { return key; }
		public int getScanCode() { return scan; }
		/**
		 * Drops the modifiers that Minecraft's event keeps.
		 */
		public static class Pre extends KeyPressed implements ICancellableEvent { public Pre(Screen s, int k, int sc, int modifiers) { screen = s; key = k; scan = sc; } }
		public static class Post extends KeyPressed implements ICancellableEvent { public Post(Screen s, int k, int sc, int modifiers) { screen = s; key = k; scan = sc; } }
	}
	public abstract static class CharacterTyped extends ScreenEvent {
		/**
		 * Drops the typed character and modifiers that Minecraft's event reports.
		 */
		public static class Pre extends CharacterTyped implements ICancellableEvent { public Pre(Screen s, char c, int modifiers) { screen = s; } }
	}
}
