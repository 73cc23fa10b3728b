package com.quadavik.legendaryinventory.mixin.compat;

import com.quadavik.legendaryinventory.compat.QuarkCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.violetmoon.quark.base.handler.InventoryTransferHandler;

/**
 * Extended rows deposit like the stock inventory rows.
 *
 * <p>Hooks Quark's own transfer after it runs and passes the extended rows through the same insert.
 *
 * <p>Pseudo, Quark's transfer classes do not exist without it. A {@link LinkageError} disables the
 * transfer compat.
 */
@Pseudo
@Mixin(targets = "org.violetmoon.quark.base.handler.InventoryTransferHandler$Transfer", remap = false)
public abstract class QuarkTransferMixin {

    /**
     * RETURN runs after Quark has deposited the stock rows, so the extended rows go into whatever
     * room is left.
     */
    @Inject(method = "transfer", at = @At("RETURN"), require = 0)
    private void legendaryinventory$depositRows(InventoryTransferHandler.TransferPredicate predicate, CallbackInfo ci) {
        // Checked first so a disabled compat never touches Quark classes again.
        if (!QuarkCompat.transferActive()) {
            return;
        }
        // A LinkageError here means Quark's classes or members no longer match. It disables both
        // transfer mixins.
        try {
            InventoryTransferHandler.Transfer self = (InventoryTransferHandler.Transfer) (Object) this;
            // Quark's insert with its predicate, so its filters apply to the extended rows too
            QuarkCompat.depositRows(self.player, stack -> self.insert(stack, predicate));
        } catch (LinkageError e) {
            QuarkCompat.disableTransfer(e);
        }
    }
}
