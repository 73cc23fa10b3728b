// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
public class DeferredRegister<T> {
	ResourceLocation registry;
	String namespace;
	Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();
	public static <T> DeferredRegister<T> create(ResourceLocation registry, String namespace) { var r = new DeferredRegister<T>(); r.registry = registry; r.namespace = namespace; return r; }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> s) {
		var h = new DeferredHolder<T, I>();
		h.id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		entries.put(h, s);
		return h;
	}
	public void register(net.neoforged.bus.api.IEventBus bus) {
		// This stub fills every entry on each RegisterEvent and calls each supplier again, while
		// NeoForge does this only for the register's own registry.
		bus.addListener(RegisterEvent.class, e -> entries.forEach((h, s) -> {
			T v = ((DeferredHolder<T, T>) h).value = (T) s.get();
			e.register(registry, h.id, () -> v);
		}));
	}
}
