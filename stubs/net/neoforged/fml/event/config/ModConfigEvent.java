// Stand-in for NeoForge 1.21.1.
package net.neoforged.fml.event.config;
import net.neoforged.fml.config.ModConfig;
public abstract class ModConfigEvent extends net.neoforged.bus.api.Event {
	ModConfig config;
	public ModConfig getConfig() { return config; }
	public static class Loading extends ModConfigEvent { public Loading(ModConfig c) { config = c; } }
	public static class Reloading extends ModConfigEvent { public Reloading(ModConfig c) { config = c; } }
}
