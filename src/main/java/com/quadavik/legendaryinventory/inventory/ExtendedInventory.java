package com.quadavik.legendaryinventory.inventory;

import java.util.BitSet;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * A player's 81 extended slots (nine rows of nine), saved with the player as an attachment. Every
 * change is remembered until {@link #clearChanges()}, so the server tick can mirror the rows to the
 * client once per tick.
 */
public final class ExtendedInventory extends ItemStackHandler {
    public static final int SIZE = 81;

    private final BitSet changes = new BitSet(SIZE);

    public ExtendedInventory() {
        super(SIZE);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return ExtendedAccess.accepts(stack);
    }

    @Override
    protected void onContentsChanged(int slot) {
        markChanged(slot);
    }

    /** Marks a slot whose stack was changed in place, without going through this handler. */
    public void markChanged(int slot) {
        changes.set(slot);
    }

    public void clearChanges() {
        changes.clear();
    }

    public boolean hasChanges() {
        return !changes.isEmpty();
    }
}
