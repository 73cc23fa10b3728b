// Stand-in for NeoForge 1.21.1: loaded = in StandInHost.LOADED_MODS.
package net.neoforged.fml.loading;
public class LoadingModList {
	public static LoadingModList get() { return new LoadingModList(); }
	public Object getModFileById(String id) { return host.StandInHost.LOADED_MODS.contains(id) ? id : null; }
}
