package com.quadavik.legendaryinventory.net;

import com.quadavik.legendaryinventory.inventory.ExtendedInventory;
import com.quadavik.legendaryinventory.inventory.LIAttachments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server → client: every extended slot, so the client's copy of the rows (read by its window
 * slots) matches the server's.
 */
public record MirrorPacket(List<ItemStack> stacks) implements CustomPacketPayload {
    public static final Type<MirrorPacket> TYPE = new Type<>(LINet.id("mirror"));

    public static final StreamCodec<RegistryFriendlyByteBuf, MirrorPacket> STREAM_CODEC =
            ItemStack.OPTIONAL_LIST_STREAM_CODEC.map(MirrorPacket::new, MirrorPacket::stacks);

    /**
     * Copies, because a local connection hands the payload over without encoding it: the client
     * must not get the server's own stacks.
     */
    public static MirrorPacket full(ExtendedInventory rows) {
        List<ItemStack> stacks = new ArrayList<>(rows.getSlots());
        for (int i = 0; i < rows.getSlots(); i++) {
            stacks.add(rows.getStackInSlot(i).copy());
        }
        return new MirrorPacket(stacks);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(MirrorPacket packet, IPayloadContext ctx) {
        ExtendedInventory rows = LIAttachments.extended(ctx.player());
        for (int i = 0; i < Math.min(packet.stacks().size(), rows.getSlots()); i++) {
            rows.setStackInSlot(i, packet.stacks().get(i));
        }
        // The client never sends its rows back, so what was just set is no pending change.
        rows.clearChanges();
    }
}
