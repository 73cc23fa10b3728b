// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.sounds;
import net.minecraft.sounds.SoundEvent;
public record SimpleSoundInstance(SoundEvent sound, float pitch) {
	/**
	 * Keeps only sound and pitch; Minecraft's forUI also sets a volume of 0.25.
	 */
	public static SimpleSoundInstance forUI(SoundEvent s, float pitch) { return new SimpleSoundInstance(s, pitch); }
}
