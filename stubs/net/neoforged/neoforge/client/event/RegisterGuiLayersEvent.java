// Stand-in for NeoForge 1.21.1: keeps the layers in order.
package net.neoforged.neoforge.client.event;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event {
	public final List<Map.Entry<ResourceLocation, BiConsumer<GuiGraphics, DeltaTracker>>> layers = new ArrayList<>();
	/**
	 * Starts with only the debug overlay, while Minecraft's list holds every vanilla layer.
	 */
	public RegisterGuiLayersEvent() { layers.add(Map.entry(net.neoforged.neoforge.client.gui.VanillaGuiLayers.DEBUG_OVERLAY, (g, d) -> {})); }
	public void registerBelow(ResourceLocation other, ResourceLocation id, BiConsumer<GuiGraphics, DeltaTracker> layer) {
		int i = 0;
		while (i < layers.size() && !layers.get(i).getKey().equals(other)) i++;
		layers.add(i, Map.entry(id, layer));
	}
}
