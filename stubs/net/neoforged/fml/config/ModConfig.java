// Stand-in for NeoForge 1.21.1.
package net.neoforged.fml.config;
public record ModConfig(Type getType, net.neoforged.neoforge.common.ModConfigSpec getSpec, String getFileName) {
	public enum Type { COMMON, CLIENT, SERVER, STARTUP }
}
