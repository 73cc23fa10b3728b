package com.quadavik.legendaryinventory.event;

import com.quadavik.legendaryinventory.inventory.ExtendedAccess;
import com.quadavik.legendaryinventory.inventory.ExtendedInventory;
import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;
import com.quadavik.legendaryinventory.net.LINet;
import com.quadavik.legendaryinventory.net.MirrorPacket;
import com.quadavik.legendaryinventory.weight.WeightDirty;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Server side: gives menus their window and keeps the client's copy of the rows up to date. */
@EventBusSubscriber(modid = "legendaryinventory")
public final class InventoryEvents {

    private InventoryEvents() {}

    @SubscribeEvent
    public static void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        attachInventory(event.getEntity());
    }

    /**
     * Respawning (and leaving the End) makes a new player with a new inventory menu. It keeps the old
     * player's entity id, so as a map key it equals the old player: marked, it is weighed and synced
     * even when its load matches the one last sent to the old player.
     */
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        attachInventory(event.getEntity());
        WeightDirty.mark(event.getEntity());
    }

    /**
     * Changing dimension keeps this player, but the client gets a new one: no rows, and a window at
     * row 0, collapsed. The server's window is put there too and the rows are mirrored.
     */
    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        ScrollContext context = ScrollRegistry.get(event.getEntity().inventoryMenu);
        if (context != null) {
            context.setExpanded(false);
            context.setScrollRow(0);
        }
        attachInventory(event.getEntity());
    }

    @SubscribeEvent
    public static void onContainerOpen(PlayerContainerEvent.Open event) {
        ScrollRegistry.attach(event.getContainer(), event.getEntity());
    }

    /** At most one full mirror per tick, however many slots changed during it. */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        ExtendedInventory rows = ExtendedAccess.of(player);
        if (rows == null || !rows.hasChanges()) {
            return;
        }
        rows.clearChanges();
        LINet.toPlayer(player, MirrorPacket.full(rows));
        WeightDirty.mark(player);
    }

    private static void attachInventory(Player entity) {
        if (entity instanceof ServerPlayer player && ScrollRegistry.attach(player.inventoryMenu, player) != null) {
            ExtendedInventory rows = ExtendedAccess.of(player);
            rows.clearChanges();
            LINet.toPlayer(player, MirrorPacket.full(rows));
        }
    }
}
