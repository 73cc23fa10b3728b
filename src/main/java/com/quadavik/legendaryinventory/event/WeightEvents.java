package com.quadavik.legendaryinventory.event;

import com.quadavik.legendaryinventory.net.LINet;
import com.quadavik.legendaryinventory.net.WeightPacket;
import com.quadavik.legendaryinventory.weight.CarryLoad;
import com.quadavik.legendaryinventory.weight.WeightDirty;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Server side of the weight: recomputes a player's load every tick, slows an
 * overloaded player and syncs the load to the client's HUD bag.
 */
@EventBusSubscriber(modid = "legendaryinventory")
public final class WeightEvents {

    public static final ResourceLocation OVERLOAD_ID = ResourceLocation.fromNamespaceAndPath("legendaryinventory", "overload");
    // Multiplies the final speed by 0.7: walking speed 0.1 becomes 0.07.
    private static final AttributeModifier OVERLOAD =
            new AttributeModifier(OVERLOAD_ID, -0.3, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

    // The load last sent to each player; weak, so a player who left is dropped.
    private static final Map<ServerPlayer, Integer> LAST_SENT = new WeakHashMap<>();

    private WeightEvents() {}

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Weighed every tick: a pickup (Inventory.add), a stack eaten in place or a change to the rows
        // moves no change counter. A new ServerPlayer has no load sent yet and syncs (respawn: marked).
        int carried = CarryLoad.carriedWeight(player);
        Integer last = LAST_SENT.put(player, carried);
        if (!WeightDirty.take(player) && last != null && last == carried) return;
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed != null) {
            // Strictly over: with capacity 1000, a load of 1000 walks freely and 1001 is slowed.
            if (carried > CarryLoad.capacity(player)) speed.addOrUpdateTransientModifier(OVERLOAD);
            else speed.removeModifier(OVERLOAD_ID);
        }
        LINet.toPlayer(player, new WeightPacket(carried));
    }
}
