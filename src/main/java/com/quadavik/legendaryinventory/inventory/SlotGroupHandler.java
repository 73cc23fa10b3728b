package com.quadavik.legendaryinventory.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/** An item handler over menu slots, read and written through each slot's own rules. */
public final class SlotGroupHandler implements IItemHandlerModifiable {

    private final List<Slot> slots;

    public SlotGroupHandler(List<Slot> slots) {
        this.slots = slots;
    }

    /**
     * One handler per container of the menu other than the player's inventory, kept only when every
     * slot of that container is a plain {@link Slot}. A furnace (fuel and result slots) is skipped
     * as a whole; a chest's 27 slots form one handler. A crafting grid is skipped too: its slots are
     * plain, but its result slot sits in a container of its own.
     */
    public static List<SlotGroupHandler> containerGroups(AbstractContainerMenu menu, Inventory playerInventory) {
        Map<Container, List<Slot>> groups = new LinkedHashMap<>();
        List<Container> special = new ArrayList<>();
        for (Slot slot : menu.slots) {
            if (slot.container == playerInventory) {
                continue;
            }
            if (slot.getClass() != Slot.class || slot.container instanceof CraftingContainer) {
                special.add(slot.container);
            }
            groups.computeIfAbsent(slot.container, c -> new ArrayList<>()).add(slot);
        }
        List<SlotGroupHandler> handlers = new ArrayList<>();
        groups.forEach((container, group) -> {
            if (!special.contains(container)) {
                handlers.add(new SlotGroupHandler(group));
            }
        });
        return handlers;
    }

    @Override
    public int getSlots() {
        return slots.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return slots.get(slot).getItem();
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        slots.get(slot).set(stack);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        Slot target = slots.get(slot);
        ItemStack present = target.getItem();
        if (stack.isEmpty() || !target.mayPlace(stack)
                || !present.isEmpty() && !ItemStack.isSameItemSameComponents(present, stack)) {
            return stack;
        }
        // Room is bounded by the slot and the item: slot 64, item 16, present 10 gives 6.
        int take = Math.min(stack.getCount(), target.getMaxStackSize(stack) - present.getCount());
        if (take <= 0) {
            return stack;
        }
        if (!simulate) {
            if (present.isEmpty()) {
                target.set(stack.copyWithCount(take));
            } else {
                present.grow(take);
                target.setChanged();
            }
        }
        return stack.copyWithCount(stack.getCount() - take);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        Slot target = slots.get(slot);
        int take = Math.min(amount, target.getItem().getCount());
        if (take <= 0) {
            return ItemStack.EMPTY;
        }
        return simulate ? target.getItem().copyWithCount(take) : target.remove(take);
    }

    @Override
    public int getSlotLimit(int slot) {
        return slots.get(slot).getMaxStackSize();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return slots.get(slot).mayPlace(stack);
    }
}
