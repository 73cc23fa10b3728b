package com.quadavik.legendaryinventory.compat;

import com.quadavik.legendaryinventory.LegendaryInventory;
import com.quadavik.legendaryinventory.inventory.ExtendedAccess;
import com.quadavik.legendaryinventory.inventory.ExtendedInventory;
import com.quadavik.legendaryinventory.weight.WeightDirty;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;
import net.neoforged.neoforge.items.wrapper.PlayerMainInvWrapper;

/**
 * Backpacked: pickups go into main storage + the extended rows (BackpackedPickupEvents), and a saved
 * backpack refreshes its owner's weight (BackpackedInventoryMixin).
 */
public final class BackpackedCompat {

    private BackpackedCompat() {}

    public static boolean funnelsPickups() {
        return ModList.get().isLoaded("backpacked");
    }

    /**
     * Inserts the entity's stack into main storage + rows, topping up matching stacks first. With 40
     * items and room for 30, the entity keeps 10 and false is returned; true only when nothing is
     * left. Refused, as vanilla refuses it, while the item has a pickup delay or is reserved for
     * another player.
     */
    public static boolean funnelPickup(Player player, ItemEntity item, UUID target) {
        if (target != null && !target.equals(player.getUUID()) || item.hasPickUpDelay()) return false;
        ItemStack stack = item.getItem();
        IItemHandlerModifiable main = new PlayerMainInvWrapper(player.getInventory());
        ExtendedInventory rows = ExtendedAccess.of(player);
        IItemHandler into = rows == null ? main : new CombinedInvWrapper(main, rows);
        int taken = stack.getCount() - ItemHandlerHelper.insertItemStacked(into, stack.copy(), false).getCount();
        if (taken > 0) {
            stack.shrink(taken);
            // Plays the pickup animation; an emptied entity removes itself on its next tick.
            player.take(item, taken);
        }
        return stack.isEmpty();
    }

    /** Marks the owner of a just-saved backpack inventory (its {@code player} field) dirty. */
    public static void onBackpackSaved(Object inventory) {
        try {
            Field field = inventory.getClass().getDeclaredField("player");
            field.setAccessible(true);
            if (field.get(inventory) instanceof Player player) WeightDirty.mark(player);
        } catch (ReflectiveOperationException | RuntimeException e) {
            LegendaryInventory.LOGGER.warn("Could not read the Backpacked inventory's player, the saved"
                    + " backpack will not refresh the weight", e);
        }
    }
}
