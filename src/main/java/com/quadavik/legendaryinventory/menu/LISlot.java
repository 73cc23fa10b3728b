package com.quadavik.legendaryinventory.menu;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * One slot of a scrolling window: it shows the backing slot at its view position, so the stack
 * under it changes as the window scrolls.
 *
 * <p>Main slots (the menu's three main-storage rows) show window rows 0..2, or 6..8 while expanded;
 * the six extra rows of the inventory panel show window rows 0..5. With the window at row 4 and
 * expanded, main row 1, column 2 shows view position (4 + 1 + 6) * 9 + 2 = 101.
 */
public final class LISlot extends Slot {

    private final ScrollContext context;
    private final int row;
    private final int col;
    private final boolean extra;

    public LISlot(Container container, int containerSlot, int x, int y, ScrollContext context, int row, int col,
            boolean extra) {
        super(container, containerSlot, x, y);
        this.context = context;
        this.row = row;
        this.col = col;
        this.extra = extra;
    }

    public boolean isExtra() {
        return extra;
    }

    /** The backing slot shown here, mapped through the filter as ExpandAnimator does; negative for none. */
    private int backingSlot() {
        return context.backingSlot((context.getScrollRow() + row + (!extra && context.isExpanded() ? 6 : 0)) * 9 + col);
    }

    @Override
    public ItemStack getItem() {
        int slot = backingSlot();
        return slot < 0 ? ItemStack.EMPTY : context.getBacking().getStackInSlot(slot);
    }

    @Override
    public void set(ItemStack stack) {
        int slot = backingSlot();
        if (slot >= 0) context.getBacking().setStackInSlot(slot, stack);
        super.setChanged();
    }

    /**
     * Callers grow or shrink {@link #getItem()} in place and then call this: the stack is set back so
     * the extended rows record the change, and the player's inventory is marked changed.
     */
    @Override
    public void setChanged() {
        int slot = backingSlot();
        if (slot >= 0) context.getBacking().setStackInSlot(slot, context.getBacking().getStackInSlot(slot));
        super.setChanged();
    }

    @Override
    public ItemStack remove(int amount) {
        int slot = backingSlot();
        return slot < 0 ? ItemStack.EMPTY : context.getBacking().extractItem(slot, amount, false);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        int slot = backingSlot();
        return slot >= 0 && context.getBacking().isItemValid(slot, stack);
    }

    @Override
    public int getMaxStackSize() {
        int slot = backingSlot();
        return slot < 0 ? 0 : context.getBacking().getSlotLimit(slot);
    }

    /** Extra slots work only while the panel is out and not sliding; main slots always. */
    @Override
    public boolean isActive() {
        return !extra || context.isExpanded() && !context.isCoveredRevealed();
    }
}
