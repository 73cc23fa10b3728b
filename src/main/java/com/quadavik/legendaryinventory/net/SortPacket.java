/*
 * Sorts items on the server when the client asks, with three flags: sort by weight or by name,
 * sort the backing rows, sort the open container. The handler acts only when the player's open
 * menu has a scroll context, at least one target flag is set, and the config and per-player
 * cooldown allow it. It sorts the backing and/or each container slot group, then rebroadcasts the
 * menu and sends a full mirror of the extended inventory.
 */
package com.quadavik.legendaryinventory.net;

import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.inventory.ExtendedInventory;
import com.quadavik.legendaryinventory.inventory.InventorySorter;
import com.quadavik.legendaryinventory.inventory.LIAttachments;
import com.quadavik.legendaryinventory.inventory.SlotGroupHandler;
import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client → server: sort the backing and/or the open container by name or weight.
 */
public record SortPacket(boolean byWeight, boolean inventory, boolean container) implements CustomPacketPayload {
    public static final Type<SortPacket> TYPE = new Type<>(LINet.id("sort"));

    /**
     * The three booleans go on the wire in the order byWeight, inventory, container and are
     * rebuilt through the canonical constructor, so client and server must agree on this order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SortPacket> STREAM_CODEC = StreamCodec
            .composite(
                    ByteBufCodecs.BOOL, SortPacket::byWeight,
                    ByteBufCodecs.BOOL, SortPacket::inventory,
                    ByteBufCodecs.BOOL, SortPacket::container,
                    SortPacket::new);

    /** Sort-by-name-or-weight request covering both the backing and the container. */
    public SortPacket(boolean byWeight) {
        this(byWeight, true, true);
    }

    /** Minimum ticks between sorts per player. */
    private static final int COOLDOWN_TICKS = 5;

    /**
     * Holds the server tick of each player's last accepted sort; weak keys let entries for players
     * who are gone be collected.
     */
    private static final Map<ServerPlayer, Integer> LAST_SORT = new WeakHashMap<>();

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SortPacket packet, IPayloadContext ctx) {
        if (!(ctx.player() instanceof ServerPlayer player)) {
            return;
        }
        ScrollContext context = ScrollRegistry.get(player.containerMenu);
        // The cooldown check runs last, so requests with no context or no target flags never use
        // up the player's cooldown.
        if (context == null || (!packet.inventory() && !packet.container()) || !accept(player)) {
            return;
        }
        if (packet.inventory()) {
            InventorySorter.sort(context.getBacking(), packet.byWeight());
            // The sort rewrites the backing directly: mark the inventory changed
            // and drop the filter, whose slot addresses no longer match.
            player.getInventory().setChanged();
            context.setFilter(null);
        }
        if (packet.container()) {
            // Each container group is sorted on its own, so items never move from one group to
            // another.
            for (SlotGroupHandler group : SlotGroupHandler.containerGroups(player.containerMenu, player.getInventory())) {
                InventorySorter.sort(group, packet.byWeight());
            }
        }
        player.containerMenu.broadcastFullState();
        // Always push a full mirror, even when the sort left the contents identical.
        ExtendedInventory extended = LIAttachments.extended(player);
        extended.clearChanges();
        LINet.toPlayer(player, MirrorPacket.full(extended));
    }

    private static boolean accept(ServerPlayer player) {
        if (!LIConfig.COMMON.sortEnabled.get()) {
            return false;
        }
        int now = player.server.getTickCount();
        Integer last = LAST_SORT.get(player);
        // Example: last 100, now 103 gives 3 < 5, which is rejected; now 105 is accepted. If now
        // is below last because the tick count went backwards, the check is skipped and the sort
        // is allowed.
        if (last != null && now >= last && now - last < COOLDOWN_TICKS) {
            return false;
        }
        // Only accepted sorts update the timestamp, so rejected requests do not push the wait
        // further out.
        LAST_SORT.put(player, now);
        return true;
    }
}
