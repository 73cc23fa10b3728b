/*
 * Fills a chosen list of menu slots from a stack in two passes, the second filling empty slots the
 * stack may be placed in. move targets hotbar indices 36 to 44, and toRows targets every LISlot in
 * the menu. Both return true when any items moved, leaving the remainder in the given stack.
 */
package com.quadavik.legendaryinventory.menu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

//Moves a stack into the hotbar or into the scroll rows, topping up partial stacks first.
public final class HotbarMove {
    //Menu indices of the vanilla hotbar.
    public static final int HOTBAR_START = 36;
    /**
     * Exclusive end, so index 44 is the last hotbar slot.
     */
    public static final int HOTBAR_END = 45;

    private HotbarMove() {}

    public static boolean move(final AbstractContainerMenu menu, final ItemStack stack) {
        final int end = Math.min(HOTBAR_END, menu.slots.size());
        final List<Slot> targets = new ArrayList<>(end - HOTBAR_START);
        for (int i = HOTBAR_START; i < end; ++i)
            targets.add(menu.slots.get(i));
        return moveInto(targets, stack);
    }

    //Extra slots are tried ahead of the ordinary rows.
    public static boolean toRows(final AbstractContainerMenu menu, final ItemStack stack) {
        // Capacities are only sizing hints; the lists grow as needed.
        final List<Slot> targets = new ArrayList<>(81);
        final List<Slot> main = new ArrayList<>(27);
        for (final Slot slot : menu.slots)
            if (slot instanceof LISlot li)
                (li.isExtra() ? targets : main).add(slot);
        targets.addAll(main);
        return moveInto(targets, stack);
    }

    private static boolean moveInto(final List<Slot> targets, final ItemStack stack) {
        boolean moved = false;
        //Top up partial stacks before taking an empty slot.
        for (int i = 0; i < targets.size() && !stack.isEmpty(); ++i) {
            final Slot slot = targets.get(i);
            final ItemStack present = slot.getItem();
            if (present.isEmpty() || !ItemStack.isSameItemSameComponents(present, stack))
                continue;
            // Room is bounded by both the slot limit and the item's own limit: a slot allowing 64
            // that holds 10 of an item stacking to 16 leaves room 6.
            final int room = Math.min(slot.getMaxStackSize(present), present.getMaxStackSize()) - present.getCount();
            if (room > 0) {
                final int take = Math.min(room, stack.getCount());
                // The slot's stack is grown in place, so setChanged is needed to report the
                // change.
                present.grow(take);
                stack.shrink(take);
                slot.setChanged();
                moved = true;
            }
        }
        for (int i = 0; i < targets.size() && !stack.isEmpty(); ++i) {
            final Slot slot = targets.get(i);
            // Occupied slots and slots whose mayPlace refuses the stack are skipped.
            if (slot.hasItem() || !slot.mayPlace(stack))
                continue;
            final int take = Math.min(slot.getMaxStackSize(stack), stack.getCount());
            // split takes items off the stack; with a slot limit of 64 and 100 items, 64 go here
            // and 36 remain for the next empty slot.
            slot.setByPlayer(stack.split(take));
            moved = true;
        }
        return moved;
    }
}
