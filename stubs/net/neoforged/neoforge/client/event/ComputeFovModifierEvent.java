// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.client.event;
import net.minecraft.world.entity.player.Player;
public class ComputeFovModifierEvent extends net.neoforged.bus.api.Event {
	Player player;
	float fov, newFov;
	/**
	 * NeoForge starts newFov at lerp(fovEffectScale, 1, f); this matches only while that option is
	 * 1.0.
	 */
	public ComputeFovModifierEvent(Player p, float f) { player = p; fov = newFov = f; }
	public Player getPlayer() { return player; }
	public float getFovModifier() { return fov; }
	public float getNewFovModifier() { return newFov; }
	public void setNewFovModifier(float f) { newFov = f; }
}
