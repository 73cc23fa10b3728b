package com.quadavik.legendaryinventory.inventory;

import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.items.IItemHandler;

/** Who has extended rows and what they take. */
public final class ExtendedAccess {

    private ExtendedAccess() {}

    /** The player's rows, or null for a fake player (machines acting as players get none). */
    public static ExtendedInventory of(Player player) {
        return player instanceof FakePlayer ? null : LIAttachments.extended(player);
    }

    /**
     * The rows take what a container item could hold: a shulker box is refused, so boxes cannot
     * be nested inside the player's storage.
     */
    public static boolean accepts(ItemStack stack) {
        return !stack.isEmpty() && stack.getItem().canFitInsideContainerItems();
    }

    /** The first slot holding a non-empty stack the predicate accepts, else -1. */
    public static int findMatching(IItemHandler handler, Predicate<ItemStack> predicate) {
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.isEmpty() && predicate.test(stack)) {
                return i;
            }
        }
        return -1;
    }
}
