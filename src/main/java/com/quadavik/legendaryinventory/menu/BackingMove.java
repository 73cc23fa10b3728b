package com.quadavik.legendaryinventory.menu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

//Lets AbstractContainerMenu.moveItemStackTo also fill the backing inventory behind a
//scrolling window of LISlots.
public final class BackingMove {

    private BackingMove() {}

    //Call at HEAD: a stackable stack tops up matching stacks in the backing before
    //vanilla's own pass runs.
    public static boolean mergeFirst(final AbstractContainerMenu menu, final ItemStack stack, final int startIndex, final int endIndex) {
        // An unstackable stack has no partial stack to top up. It can still reach the backing
        // through spill().
        if (stack.isEmpty() || !stack.isStackable())
            return false;
        final ScrollContext context = ScrollRegistry.get(menu);
        if (context == null || !rangeCoversWindow(menu, startIndex, endIndex))
            return false;
        boolean moved = false;
        final IItemHandler backing = context.getBacking();
        for (int i = 0; i < backing.getSlots() && !stack.isEmpty(); ++i) {
            final ItemStack present = backing.getStackInSlot(i);
            // Skips the stack being moved itself so it is not merged into its own slot. Empty
            // slots are left for vanilla's pass and for spill().
            if (present == stack || present.isEmpty()
                    || !ItemStack.isSameItemSameComponents(present, stack))
                continue;
            final int before = stack.getCount();
            // Inserts a copy and keeps the remainder. Example: 40 items, 30 accepted, the stack is
            // set to 10.
            final int after = backing.insertItem(i, stack.copy(), false).getCount();
            if (after != before) {
                stack.setCount(after);
                moved = true;
            }
        }
        return moved;
    }

    //Call at RETURN: remainder left over from the menu's own slots spills to the backing.
    public static boolean spill(final AbstractContainerMenu menu, final ItemStack stack, final int startIndex, final int endIndex) {
        if (stack.isEmpty())
            return false;
        final ScrollContext context = ScrollRegistry.get(menu);
        if (context == null || !rangeCoversWindow(menu, startIndex, endIndex))
            return false;
        final int before = stack.getCount();
        final int after = ItemHandlerHelper.insertItemStacked(context.getBacking(), stack.copy(), false).getCount();
        if (after == before)
            return false;
        stack.setCount(after);
        return true;
    }

    //True when the target range includes at least one of the scroll window's slots.
    private static boolean rangeCoversWindow(final AbstractContainerMenu menu, final int startIndex, final int endIndex) {
        // The bounds may come in either order and are clamped to the slot list. endIndex is
        // exclusive.
        final int from = Math.max(0, Math.min(startIndex, endIndex));
        final int to = Math.min(menu.slots.size(), Math.max(startIndex, endIndex));
        for (int i = from; i < to; ++i)
            if (menu.slots.get(i) instanceof LISlot)
                return true;
        return false;
    }
}
