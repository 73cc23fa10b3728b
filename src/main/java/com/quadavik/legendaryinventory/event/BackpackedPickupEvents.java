/*
 * On the server, this high-priority pickup handler passes each picked-up item entity and its
 * target UUID to BackpackedCompat when funnelling is on. It compares the stack count from before
 * and after the funnel, marks the player's weight dirty on any change, and blocks the normal
 * pickup only when the funnel consumed the entity.
 */
package com.quadavik.legendaryinventory.event;

import com.quadavik.legendaryinventory.compat.BackpackedCompat;
import com.quadavik.legendaryinventory.mixin.ItemEntityAccessor;
import com.quadavik.legendaryinventory.weight.WeightDirty;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;

/**
 * Routes item pickups through {@link BackpackedCompat} and marks the weight dirty when the pickup
 * changed anything.
 */
@EventBusSubscriber(modid = "legendaryinventory")
public final class BackpackedPickupEvents {

    private BackpackedPickupEvents() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onItemPickup(ItemEntityPickupEvent.Pre event) {
        if (!BackpackedCompat.funnelsPickups()) {
            return;
        }
        Player player = event.getPlayer();
        // Client copies of the event stop here, so the funnel and the weight mark run only on the
        // server side.
        if (player.level().isClientSide()) {
            return;
        }
        ItemEntity item = event.getItemEntity();
        int before = item.getItem().getCount();
        boolean consumed = BackpackedCompat.funnelPickup(player, item, ((ItemEntityAccessor) item).legendaryinventory$getTarget());
        if (consumed || item.getItem().getCount() != before) {
            // a partial pickup changes the count without consuming the entity
            WeightDirty.mark(player);
        }
        // FALSE stops the normal pickup of an entity the funnel already took, while a partial
        // pickup leaves the event unchanged for the remainder.
        if (consumed) {
            event.setCanPickup(TriState.FALSE);
        }
    }
}
