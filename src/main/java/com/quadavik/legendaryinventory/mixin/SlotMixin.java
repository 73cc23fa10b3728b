package com.quadavik.legendaryinventory.mixin;

import com.quadavik.legendaryinventory.menu.CoveredSlots;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
public abstract class SlotMixin {

    /**
     * A slot under the expanded panel is inactive, so it is neither drawn nor clicked. Slots that
     * override isActive (LISlot) decide for themselves.
     */
    @Inject(method = "isActive", at = @At("HEAD"), cancellable = true)
    private void legendaryinventory$hideCovered(final CallbackInfoReturnable<Boolean> cir) {
        if (CoveredSlots.isHidden((Slot)(Object)this))
            cir.setReturnValue(false);
    }
}
