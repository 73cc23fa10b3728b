// Stand-in for NeoForge 1.21.1: encodes, decodes, then runs the paired player's handler.
package net.neoforged.neoforge.network;
import host.StandInHost;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload p) { send(PayloadRegistrar.TO_SERVER.get(p.type()), net.minecraft.client.Minecraft.getInstance().player, p); }
	public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, CustomPacketPayload p) { send(PayloadRegistrar.TO_CLIENT.get(p.type()), player, p); }
	static void send(Object[] e, Player from, CustomPacketPayload p) {
		Player to = StandInHost.paired(from);
		var b = new RegistryFriendlyByteBuf();
		((StreamCodec<RegistryFriendlyByteBuf, Object>) e[0]).encode(b, p);
		Object got = ((StreamCodec<RegistryFriendlyByteBuf, Object>) e[0]).decode(b);
		StandInHost.PACKETS.add(got);
		// This stub runs the handler at once on the calling thread, and only when a paired player
		// exists, while NeoForge delivers payloads over the network.
		if (to != null) ((java.util.function.BiConsumer<Object, IPayloadContext>) e[1]).accept(got, () -> to);
	}
}
