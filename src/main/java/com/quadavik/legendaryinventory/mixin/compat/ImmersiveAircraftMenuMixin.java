package com.quadavik.legendaryinventory.mixin.compat;

import com.quadavik.legendaryinventory.menu.BackingMove;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets Immersive Aircraft's vehicle menu move stacks into the backing rows
 * this mod adds. Two passes around {@code moveItemStackTo}: merge into
 * same-item backing stacks at the head, spill into the rows at the return.
 * Inert when the mod isn't installed ({@code targets}, {@code require = 0}).
 */
@Pseudo
@Mixin(targets = "immersive_aircraft.screen.VehicleScreenHandler", remap = false)
public abstract class ImmersiveAircraftMenuMixin {
    /**
     * Carries the head pass's result to the return pass of the same call.
     */
    @Unique
    private boolean legendaryinventory$mergedFirst;

    @Inject(method = "moveItemStackTo", at = @At("HEAD"), require = 0)
    private void legendaryinventory$mergeIntoBacking(ItemStack stack, int startIndex,
            int endIndex, boolean reverse, CallbackInfoReturnable<Boolean> cir) {
        legendaryinventory$mergedFirst = BackingMove.mergeFirst(
                (AbstractContainerMenu) (Object) this, stack, startIndex, endIndex);
    }

    @Inject(method = "moveItemStackTo", at = @At("RETURN"), cancellable = true,
            require = 0)
    private void legendaryinventory$spillIntoBacking(ItemStack stack, int startIndex,
            int endIndex, boolean reverse, CallbackInfoReturnable<Boolean> cir) {
        boolean moved = legendaryinventory$mergedFirst;
        // Cleared at once so a later call whose head pass didn't run can't inherit a stale true.
        legendaryinventory$mergedFirst = false;
        if (BackingMove.spill((AbstractContainerMenu) (Object) this, stack, startIndex,
                endIndex)) {
            moved = true;
        }
        // Only ever upgrades the result to true. When neither pass moved anything, the original
        // return value stands.
        if (moved) {
            cir.setReturnValue(true);
        }
    }
}
