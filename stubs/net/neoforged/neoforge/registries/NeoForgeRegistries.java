// Stand-in for NeoForge 1.21.1: keys are ResourceLocations.
package net.neoforged.neoforge.registries;
public class NeoForgeRegistries {
	public interface Keys {
		net.minecraft.resources.ResourceLocation ATTACHMENT_TYPES = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types");
	}
}
