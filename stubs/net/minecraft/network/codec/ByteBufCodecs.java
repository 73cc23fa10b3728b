// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
public interface ByteBufCodecs {
	StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = StreamCodec.of(RegistryFriendlyByteBuf::writeValue, RegistryFriendlyByteBuf::readValue);
	/**
	 * INT equals VAR_INT here, unlike Minecraft's fixed-width INT.
	 */
	StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(RegistryFriendlyByteBuf::writeValue, RegistryFriendlyByteBuf::readValue), INT = VAR_INT;
}
