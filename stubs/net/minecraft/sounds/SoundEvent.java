// Stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;
public record SoundEvent(net.minecraft.resources.ResourceLocation location) {
	public static SoundEvent createVariableRangeEvent(net.minecraft.resources.ResourceLocation id) { return new SoundEvent(id); }
}
