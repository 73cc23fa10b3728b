// Stand-in for Minecraft 1.21.1: keys are ResourceLocations.
package net.minecraft.core.registries;
public interface Registries {
	net.minecraft.resources.ResourceLocation SOUND_EVENT = net.minecraft.resources.ResourceLocation.withDefaultNamespace("sound_event");
}
