// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.sounds;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
public class SoundManager {
	public final java.util.List<SimpleSoundInstance> played = new java.util.ArrayList<>();
	/**
	 * Records the sound in the list instead of playing it.
	 */
	public void play(SimpleSoundInstance s) { played.add(s); }
}
