package com.quadavik.legendaryinventory.inventory;

import com.quadavik.legendaryinventory.weight.WeightTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Sorts an item handler in place: equal stacks are merged, then laid out from the first slot on,
 * by name, or heaviest first and then by name.
 *
 * <p>Example: [Stone 40, Apple 5, Stone 40, empty] merges to Stone 64 + Stone 16 and sorts by name
 * to [Apple 5, Stone 64, Stone 16, empty]; by weight, with Stone heavier than Apple, to
 * [Stone 64, Stone 16, Apple 5, empty].
 */
public final class InventorySorter {

    private static final Comparator<ItemStack> BY_NAME =
            Comparator.comparing(stack -> stack.getHoverName().getString(), String.CASE_INSENSITIVE_ORDER);
    private static final Comparator<ItemStack> BY_WEIGHT =
            Comparator.<ItemStack>comparingInt(WeightTable::weight).reversed().thenComparing(BY_NAME);

    private InventorySorter() {}

    public static void sort(IItemHandlerModifiable handler, boolean byWeight) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < handler.getSlots(); i++) {
            merge(stacks, handler.getStackInSlot(i));
        }
        // List.sort is stable: equal names keep their merged order.
        stacks.sort(byWeight ? BY_WEIGHT : BY_NAME);
        ItemStack[] plan = plan(handler, stacks);
        if (plan == null) {
            // In sorted order a stack may find only slots that refuse it: a shulker box sorted
            // after 27 other stacks meets only the extended rows. Stacks some slot refuses are
            // then placed first, each in the first slot that takes it, and the rest follow in order.
            List<ItemStack> restrictedFirst = new ArrayList<>();
            List<ItemStack> rest = new ArrayList<>();
            for (ItemStack stack : stacks) {
                (refused(handler, stack) ? restrictedFirst : rest).add(stack);
            }
            restrictedFirst.addAll(rest);
            plan = plan(handler, restrictedFirst);
            // Still no room for everything: the handler is left as it was.
            if (plan == null) {
                return;
            }
        }
        // Only slots whose contents differ are written, so unchanged slots fire no change.
        for (int i = 0; i < plan.length; i++) {
            if (!ItemStack.matches(handler.getStackInSlot(i), plan[i])) {
                handler.setStackInSlot(i, plan[i]);
            }
        }
    }

    /** Tops up earlier equal stacks to their max size, then adds the rest as new stacks. */
    private static void merge(List<ItemStack> stacks, ItemStack stack) {
        ItemStack rest = stack.copy();
        for (ItemStack present : stacks) {
            if (rest.isEmpty()) {
                return;
            }
            if (ItemStack.isSameItemSameComponents(present, rest)) {
                int take = Math.min(rest.getCount(), present.getMaxStackSize() - present.getCount());
                if (take > 0) {
                    present.grow(take);
                    rest.shrink(take);
                }
            }
        }
        while (!rest.isEmpty()) {
            stacks.add(rest.split(rest.getMaxStackSize()));
        }
    }

    /**
     * Each stack in order takes the first empty slot that accepts it, split over more slots when a
     * slot limit is below the stack size. Null when some stack is left over; the handler is only
     * read here.
     */
    private static ItemStack[] plan(IItemHandlerModifiable handler, List<ItemStack> stacks) {
        ItemStack[] plan = new ItemStack[handler.getSlots()];
        Arrays.fill(plan, ItemStack.EMPTY);
        for (ItemStack stack : stacks) {
            ItemStack rest = stack.copy();
            for (int i = 0; i < plan.length && !rest.isEmpty(); i++) {
                if (plan[i].isEmpty() && handler.isItemValid(i, rest)) {
                    plan[i] = rest.split(Math.min(handler.getSlotLimit(i), rest.getMaxStackSize()));
                }
            }
            if (!rest.isEmpty()) {
                return null;
            }
        }
        return plan;
    }

    private static boolean refused(IItemHandlerModifiable handler, ItemStack stack) {
        for (int i = 0; i < handler.getSlots(); i++) {
            if (!handler.isItemValid(i, stack)) {
                return true;
            }
        }
        return false;
    }
}
