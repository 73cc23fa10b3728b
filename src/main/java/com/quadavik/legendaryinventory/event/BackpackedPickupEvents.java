package com.quadavik.legendaryinventory.event;

import com.quadavik.legendaryinventory.compat.BackpackedCompat;
import com.quadavik.legendaryinventory.mixin.ItemEntityAccessor;
import com.quadavik.legendaryinventory.weight.WeightDirty;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Routes item pickups through {@link BackpackedCompat} and marks the weight dirty when the pickup
 * changed anything.
 */
@Mod.EventBusSubscriber(modid = "legendaryinventory")
public final class BackpackedPickupEvents {

    private BackpackedPickupEvents() {
    }

    /**
     * HIGH priority lets the funnel see the pickup before normal priority listeners.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onItemPickup(EntityItemPickupEvent event) {
        if (!BackpackedCompat.funnelsPickups()) {
            return;
        }
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) {
            return;
        }
        ItemEntity item = event.getItem();
        // The count is taken before the funnel so a partial pickup that leaves the entity alive is
        // still noticed.
        int before = item.m_32055_().m_41613_();
        boolean consumed = BackpackedCompat.funnelPickup(player, item, ((ItemEntityAccessor) item).legendaryinventory$getTarget());
        if (consumed || item.m_32055_().m_41613_() != before) {
            // a partial pickup changes the count without consuming the entity
            WeightDirty.mark(player);
        }
        if (consumed) {
            // Cancelling stops the default pickup handling for an entity the funnel already
            // consumed.
            event.setCanceled(true);
        }
    }
}
