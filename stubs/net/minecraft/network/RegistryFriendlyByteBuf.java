// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;
/**
 * Queues whole objects in order, where Minecraft's buffer writes encoded bytes.
 */
public class RegistryFriendlyByteBuf extends java.util.ArrayDeque<Object> {
	public void writeValue(Object v) { add(v); }
	public <T> T readValue() { return (T) remove(); }
}
