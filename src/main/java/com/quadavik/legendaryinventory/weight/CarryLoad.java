package com.quadavik.legendaryinventory.weight;

import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.inventory.ExtendedAccess;
import com.quadavik.legendaryinventory.inventory.ExtendedInventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * The weight a player carries: every stack of the Inventory (main storage, hotbar, armour, offhand)
 * and of the extended rows, each counting its own weight plus the items stored inside it.
 */
public final class CarryLoad {

    private CarryLoad() {}

    public static int carriedWeight(Player player) {
        // Summed as a long and capped, so huge configured weights can't wrap to a negative load.
        long total = 0;
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) total += weight(inventory.getItem(i));
        ExtendedInventory rows = ExtendedAccess.of(player);
        if (rows != null) for (int i = 0; i < rows.getSlots(); i++) total += weight(rows.getStackInSlot(i));
        return (int) Math.min(Integer.MAX_VALUE, total);
    }

    public static int capacity(Player player) {
        return LIConfig.COMMON.capacity.get();
    }

    /**
     * (own weight + contents) * count, with contents counted the same way. A shulker box (weight 1)
     * holding 64 cobblestone (weight 1) and 16 ender pearls (weight 2) weighs 1 + 64 + 32 = 97;
     * 10 iron ingots (weight 4) weigh 40.
     */
    private static long weight(ItemStack stack) {
        if (stack.isEmpty()) return 0;
        long each = WeightTable.weight(stack);
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        if (contents != null) for (ItemStack inner : contents.nonEmptyItems()) each += weight(inner);
        return each * stack.getCount();
    }
}
