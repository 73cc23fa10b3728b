// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class Registry<T> {
	Map<Object, Object> map = new HashMap<>();
	public static <V, T extends V> T register(Registry<V> r, ResourceLocation id, T v) { r.map.put(id, v); r.map.put(v, id); return v; }
	public T get(ResourceLocation id) { return (T) map.getOrDefault(id, map.get(ResourceLocation.withDefaultNamespace("air"))); }
	/**
	 * An unregistered value gives null here, whereas vanilla's item registry gives the key of air.
	 */
	public ResourceLocation getKey(T v) { return (ResourceLocation) map.get(v); }
}
