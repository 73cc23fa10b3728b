// Stand-in for Minecraft 1.21.1: hasShiftDown reads StandInHost.HELD_KEYS.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
public abstract class Screen {
	public int width, height;
	List<GuiEventListener> children = new ArrayList<>();
	protected Screen(net.minecraft.network.chat.Component title) {}
	public final void init(net.minecraft.client.Minecraft mc, int w, int h) {
		width = w;
		height = h;
		children.clear();
		init();
		// Only Init.Post is posted here, whereas NeoForge first posts a cancellable Init.Pre
		// before init().
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.Init.Post(this, children, children::add, children::remove));
	}
	protected void init() {}
	protected void addRenderableWidget(GuiEventListener w) { children.add(w); }
	public List<? extends GuiEventListener> children() { return children; }
	public void render(net.minecraft.client.gui.GuiGraphics g, int mouseX, int mouseY, float partialTick) { for (var l : List.copyOf(children)) if (l instanceof AbstractWidget w) w.render(g, mouseX, mouseY, partialTick); }
	public static boolean hasShiftDown() { return host.StandInHost.HELD_KEYS.contains(340) || host.StandInHost.HELD_KEYS.contains(344); }
}
