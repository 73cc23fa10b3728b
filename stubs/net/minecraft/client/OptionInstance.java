// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;
public class OptionInstance<T> {
	T value;
	public OptionInstance(T v) { value = v; }
	public T get() { return value; }
	/**
	 * Stores any value, with none of Minecraft's validation or update callback.
	 */
	public void set(T v) { value = v; }
}
