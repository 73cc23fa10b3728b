// Stand-in for NeoForge 1.21.1: loaded = in StandInHost.LOADED_MODS.
package net.neoforged.fml;
public class ModList {
	public static ModList get() { return new ModList(); }
	public boolean isLoaded(String id) { return host.StandInHost.LOADED_MODS.contains(id); }
}
