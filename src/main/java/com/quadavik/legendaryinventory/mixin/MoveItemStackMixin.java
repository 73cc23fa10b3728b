/*
 * Wraps moveItemStackTo with a head and a return injection so a stack can also reach a scroll
 * context's backing inventory. The head hook stores in a per-menu field whether
 * BackingMove.mergeFirst moved anything; the return hook reads and clears that flag, tries
 * BackingMove.spill, and forces a true result if either step moved items.
 */
package com.quadavik.legendaryinventory.mixin;

import com.quadavik.legendaryinventory.menu.BackingMove;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerMenu.class)
public abstract class MoveItemStackMixin {

    @Unique
    private boolean legendaryinventory$mergedFirst;

    @Inject(method = "moveItemStackTo", at = @At("HEAD"))
    private void legendaryinventory$mergeIntoBacking(final ItemStack stack, final int startIndex, final int endIndex, final boolean reverse, final CallbackInfoReturnable<Boolean> cir) {
        this.legendaryinventory$mergedFirst = BackingMove.mergeFirst((AbstractContainerMenu)(Object)this, stack, startIndex, endIndex);
    }

    @Inject(method = "moveItemStackTo", at = @At("RETURN"), cancellable = true)
    private void legendaryinventory$spillIntoBacking(final ItemStack stack, final int startIndex, final int endIndex, final boolean reverse, final CallbackInfoReturnable<Boolean> cir) {
        boolean moved = this.legendaryinventory$mergedFirst;
        // Cleared before the spill so the flag never carries into the next call.
        this.legendaryinventory$mergedFirst = false;
        if (BackingMove.spill((AbstractContainerMenu)(Object)this, stack, startIndex, endIndex))
            moved = true;
        // The result is only ever raised to true; a true from vanilla's own pass is never turned
        // into false.
        if (moved)
            cir.setReturnValue(true);
    }
}
