// Stand-in for Minecraft 1.21.1.
package net.minecraft.resources;
public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation fromNamespaceAndPath(String ns, String path) { return new ResourceLocation(ns, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/**
	 * No validation here, while Minecraft's parse throws on invalid characters.
	 */
	public static ResourceLocation parse(String id) { String[] p = id.split(":", 2); return p.length < 2 ? withDefaultNamespace(id) : new ResourceLocation(p[0], p[1]); }
	public static ResourceLocation tryParse(String id) { return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? parse(id) : null; }
	public String toString() { return namespace + ":" + path; }
}
