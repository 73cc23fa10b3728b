// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.client.gui;
public final class VanillaGuiLayers {
	public static final net.minecraft.resources.ResourceLocation DEBUG_OVERLAY = net.minecraft.resources.ResourceLocation.withDefaultNamespace("debug_overlay");
}
