/*
 * Binds each payload type to its codec and handler when the mod bus fires the payload registration
 * event, and gives the packets their ids and send helpers. Sort and scroll payloads are registered
 * only client to server, and mirror and weight payloads only server to client.
 */
package com.quadavik.legendaryinventory.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Registers the mod's packets and sends them. */
@EventBusSubscriber(modid = "legendaryinventory", bus = EventBusSubscriber.Bus.MOD)
public final class LINet {

    private LINet() {}

    /**
     * Every packet type's id is built here, so all share the mod's namespace: "mirror" becomes
     * legendaryinventory:mirror.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("legendaryinventory", path);
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Client and server must carry the same version "1" to connect.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(SortPacket.TYPE, SortPacket.STREAM_CODEC, SortPacket::handle);
        registrar.playToServer(ScrollPacket.TYPE, ScrollPacket.STREAM_CODEC, ScrollPacket::handle);
        registrar.playToClient(MirrorPacket.TYPE, MirrorPacket.STREAM_CODEC, MirrorPacket::handle);
        registrar.playToClient(WeightPacket.TYPE, WeightPacket.STREAM_CODEC, WeightPacket::handle);
    }

    public static void toServer(CustomPacketPayload payload) {
        PacketDistributor.sendToServer(payload);
    }

    /**
     * Reaches only that player's connection; WeightEvents sends each player's load this way.
     */
    public static void toPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }
}
