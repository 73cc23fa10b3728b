package com.quadavik.legendaryinventory.mixin;

import com.quadavik.legendaryinventory.menu.HotbarMove;
import com.quadavik.legendaryinventory.menu.LISlot;
import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin {

    /**
     * Shift-click on an extra slot goes to the hotbar; on a hotbar slot while expanded it goes into
     * the rows, extras first. Everything else, and a hotbar stack the rows have no room for, is left
     * to vanilla.
     */
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void legendaryinventory$moveRows(final Player player, final int index, final CallbackInfoReturnable<ItemStack> cir) {
        final AbstractContainerMenu menu = (AbstractContainerMenu)(Object)this;
        final Slot slot = menu.slots.get(index);
        final ItemStack stack = slot.getItem();
        final boolean extra = slot instanceof LISlot li && li.isExtra();
        final ScrollContext context = ScrollRegistry.get(menu);
        final boolean moved = extra ? HotbarMove.move(menu, stack)
                : index >= HotbarMove.HOTBAR_START && index < HotbarMove.HOTBAR_END
                        && context != null && context.isExpanded() && HotbarMove.toRows(menu, stack);
        // The moves shrink the slot's own stack, so it is written back. EMPTY ends vanilla's
        // repeat loop; an extra slot with a full hotbar just stays as it is.
        if (moved)
            slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        if (moved || extra)
            cir.setReturnValue(ItemStack.EMPTY);
    }
}
