package com.quadavik.legendaryinventory.net;

import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client → server: the window of the open menu now starts at {@code row}, expanded or not, so the
 * server's window slots show what the client's show.
 */
public record ScrollPacket(int row, boolean expanded) implements CustomPacketPayload {
    public static final Type<ScrollPacket> TYPE = new Type<>(LINet.id("scroll"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ScrollPacket> STREAM_CODEC = StreamCodec
            .composite(
                    ByteBufCodecs.VAR_INT, ScrollPacket::row,
                    ByteBufCodecs.BOOL, ScrollPacket::expanded,
                    ScrollPacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ScrollPacket packet, IPayloadContext ctx) {
        ScrollContext context = ScrollRegistry.get(ctx.player().containerMenu);
        if (context == null) {
            return;
        }
        // Expanded first: the row is clamped against the visible rows of the new state.
        context.setExpanded(packet.expanded());
        context.setScrollRow(packet.row());
    }
}
