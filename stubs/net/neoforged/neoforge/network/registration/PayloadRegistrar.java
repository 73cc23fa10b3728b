// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.network.registration;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.neoforged.neoforge.network.handling.IPayloadContext;
public class PayloadRegistrar {
	public static final Map<Type<?>, Object[]> TO_SERVER = new HashMap<>(), TO_CLIENT = new HashMap<>();
	/**
	 * Registering a type again silently replaces it here, while NeoForge rejects duplicates.
	 */
	public <T> PayloadRegistrar playToServer(Type<?> t, StreamCodec<? super RegistryFriendlyByteBuf, T> c, BiConsumer<T, IPayloadContext> h) { TO_SERVER.put(t, new Object[]{c, h}); return this; }
	public <T> PayloadRegistrar playToClient(Type<?> t, StreamCodec<? super RegistryFriendlyByteBuf, T> c, BiConsumer<T, IPayloadContext> h) { TO_CLIENT.put(t, new Object[]{c, h}); return this; }
}
