package com.quadavik.legendaryinventory.mixin.compat;

import com.quadavik.legendaryinventory.compat.BackpackedCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Notifies the compat layer at the tail of every
 * {@code BackpackInventory#saveItemsToStack} so the backpack's stored weight
 * is refreshed.
 *
 * {@code require = 0} + {@code targets}: inert when Backpacked is absent.
 */
@Pseudo
@Mixin(targets = "com.mrcrayfish.backpacked.inventory.BackpackInventory", remap = false)
public abstract class BackpackedInventoryMixin {
    /**
     * TAIL runs after the items are written to the stack, so the compat layer sees the saved
     * contents when it refreshes the weight.
     */
    @Inject(method = "saveItemsToStack", at = @At("TAIL"), require = 0)
    private void legendaryinventory$refreshWeight(CallbackInfo ci) {
        // The target class is named only by string, so the instance is passed untyped.
        BackpackedCompat.onBackpackSaved(this);
    }
}
