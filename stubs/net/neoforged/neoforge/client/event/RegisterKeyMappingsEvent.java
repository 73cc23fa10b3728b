// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.KeyMapping;
public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event {
	public final java.util.List<KeyMapping> mappings = new java.util.ArrayList<>();
	/**
	 * Collects the mappings in a list; NeoForge adds them to the options' key mappings.
	 */
	public void register(KeyMapping key) { mappings.add(key); }
}
