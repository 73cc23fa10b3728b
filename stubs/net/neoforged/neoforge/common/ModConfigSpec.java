// Stand-in for NeoForge 1.21.1: values in memory; save() writes path = value lines.
package net.neoforged.neoforge.common;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import org.apache.commons.lang3.tuple.Pair;
public class ModConfigSpec {
	final List<ConfigValue<?>> values;
	Path file;
	ModConfigSpec(List<ConfigValue<?>> v) { values = v; }
	public void acceptConfig(Path f) { file = f; }
	public void save() {
		StringBuilder out = new StringBuilder();
		for (ConfigValue<?> v : values) out.append(v.path + " = " + v.value + "\n");
		try { if (file != null) Files.writeString(Files.createDirectories(file.getParent()).resolve(file.getFileName()), out); } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
	}
	public static class Builder {
		final List<ConfigValue<?>> values = new ArrayList<>();
		/**
		 * Comments are discarded and never written.
		 */
		public Builder comment(String... comment) { return this; }
		<T, V extends ConfigValue<T>> V add(V v, String path, T d) { v.path = path; v.value = v.defaultValue = d; values.add(v); return v; }
		public <T> ConfigValue<T> define(String path, T d) { return add(new ConfigValue<T>(), path, d); }
		public BooleanValue define(String path, boolean d) { return add(new BooleanValue(), path, d); }
		/**
		 * Bounds are ignored, while NeoForge's spec corrects values outside them on load.
		 */
		public IntValue defineInRange(String path, int d, int min, int max) { return add(new IntValue(), path, d); }
		public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V d) { return add(new EnumValue<V>(), path, d); }
		/**
		 * The element validator is ignored.
		 */
		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> d, Supplier<T> newElement, Predicate<Object> valid) { return add(new ConfigValue<List<? extends T>>(), path, d); }
		public ModConfigSpec build() { return new ModConfigSpec(values); }
		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> f) { T o = f.apply(this); return Pair.of(o, build()); }
	}
	public static class ConfigValue<T> implements Supplier<T> {
		String path;
		T defaultValue, value;
		/**
		 * Works before loading, while NeoForge's get throws until the config loads.
		 */
		public T get() { return value; }
		public void set(T v) { value = v; }
		public T getDefault() { return defaultValue; }
	}
	public static class BooleanValue extends ConfigValue<Boolean> {}
	public static class IntValue extends ConfigValue<Integer> {}
	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {}
}
