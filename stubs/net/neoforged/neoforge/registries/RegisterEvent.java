// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.registries;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class RegisterEvent extends net.neoforged.bus.api.Event {
	public final Map<ResourceLocation, Map<ResourceLocation, Object>> registered = new LinkedHashMap<>();
	/**
	 * Records entries for every registry in one event; NeoForge fires one event per registry and
	 * ignores other registry keys.
	 */
	public <T> void register(ResourceLocation registry, ResourceLocation id, java.util.function.Supplier<T> value) { registered.computeIfAbsent(registry, k -> new LinkedHashMap<>()).put(id, value.get()); }
}
