// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.registries;
public class DeferredHolder<R, T extends R> implements java.util.function.Supplier<T> {
	net.minecraft.resources.ResourceLocation id;
	T value;
	public T get() { if (value == null) throw new NullPointerException("Trying to access unbound value: " + id); return value; }
}
