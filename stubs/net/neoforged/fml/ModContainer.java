// Stand-in for NeoForge 1.21.1.
package net.neoforged.fml;
import net.neoforged.fml.config.ModConfig;
public class ModContainer {
	final String modId;
	public final java.util.List<ModConfig> configs = new java.util.ArrayList<>();
	public ModContainer(String id) { modId = id; }
	/**
	 * Only records the config, and no file is loaded.
	 */
	public void registerConfig(ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec) { configs.add(new ModConfig(type, spec, modId + "-" + type.name().toLowerCase() + ".toml")); }
}
