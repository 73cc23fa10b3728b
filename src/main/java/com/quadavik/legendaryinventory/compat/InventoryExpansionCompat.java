package com.quadavik.legendaryinventory.compat;

import com.quadavik.legendaryinventory.LegendaryInventory;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;

/**
 * Inventory Expansion keeps storage inside items. We talk to its scroll-container API by
 * reflection, because it is an optional dependency. Every failure just disables the check.
 */
public final class InventoryExpansionCompat {

    private static final String MOD_ID = "invexp";
    private static final String BEHAVIORS = "derekahedron.invexp.item.ContainerItemBehaviors";

    private static boolean resolved;
    private static Method getContents;

    private InventoryExpansionCompat() {}

    /**
     * Whether the stack is an Inventory Expansion item carrying scrollable, non-empty storage that
     * must keep its own inventory.
     */
    public static boolean claimsWheel(ItemStack stack) {
        Method method = resolve();
        // Empty stacks never claim the wheel and are not passed to the reflective call.
        if (method == null || stack.isEmpty()) {
            return false;
        }
        try {
            Object result = method.invoke(null, stack);
            // Anything other than a non-empty Optional, including null, counts as no claim.
            if (!(result instanceof Optional<?> contents) || contents.isEmpty()) {
                return false;
            }
            Object wheel = contents.get();
            Class<?> type = wheel.getClass();
            // Both accessors are looked up on the runtime class of the contents on every call; a
            // missing method lands in the catch below.
            boolean canScroll = (boolean) type.getMethod("canScroll").invoke(wheel);
            boolean empty = (boolean) type.getMethod("isEmpty").invoke(wheel);
            return canScroll && !empty;
        } catch (ReflectiveOperationException | RuntimeException exception) {
            LegendaryInventory.LOGGER.warn("Inventory Expansion wheel check failed, disabling", exception);
            // Clearing the cached method after any reflective or runtime failure makes every later
            // call return false without invoking again, because resolved stays true.
            getContents = null;
            return false;
        }
    }

    private static Method resolve() {
        if (resolved) {
            return getContents;
        }
        // Set before the lookup so a missing mod or a failed lookup is not retried on later calls;
        // resolve() then keeps returning the cached result, possibly null.
        resolved = true;
        if (!ModList.get().isLoaded(MOD_ID)) {
            return null;
        }
        try {
            getContents = Class.forName(BEHAVIORS).getMethod("getContents", ItemStack.class);
        } catch (ReflectiveOperationException exception) {
            LegendaryInventory.LOGGER.warn("Inventory Expansion found but its container API is missing",
                    exception);
        }
        return getContents;
    }
}
