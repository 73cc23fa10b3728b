/*
 * Carries the player's carried weight from server to client as one var-int, and the handler stores
 * the value in ClientWeightState for the client side to read.
 */
package com.quadavik.legendaryinventory.net;

import com.quadavik.legendaryinventory.client.ClientWeightState;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server → client: the player's carried weight, sent whenever it is recomputed.
 */
public record WeightPacket(int carried) implements CustomPacketPayload {
    public static final Type<WeightPacket> TYPE = new Type<>(LINet.id("weight"));

    /**
     * The codec writes and reads only carried, as a var-int, and rebuilds the record through its
     * canonical constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WeightPacket> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, WeightPacket::carried, WeightPacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(WeightPacket packet, IPayloadContext ctx) {
        ClientWeightState.set(packet.carried());
    }
}
