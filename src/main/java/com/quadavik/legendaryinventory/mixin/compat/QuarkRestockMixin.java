package com.quadavik.legendaryinventory.mixin.compat;

import com.quadavik.legendaryinventory.compat.QuarkCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.violetmoon.quark.base.handler.InventoryTransferHandler;

/**
 * Extended rows restock like the stock ones, see {@link QuarkTransferMixin}.
 *
 * <p>Pseudo, the Quark internals named here only exist with Quark installed. A {@link LinkageError}
 * disables the transfer compat.
 */
@Pseudo
@Mixin(targets = "org.violetmoon.quark.base.handler.InventoryTransferHandler$Restock", remap = false)
public abstract class QuarkRestockMixin {

    /**
     * RETURN makes Quark restock its stock rows first. require = 0 skips the hook if the method is
     * absent.
     */
    @Inject(method = "transfer", at = @At("RETURN"), require = 0)
    private void legendaryinventory$restockRows(InventoryTransferHandler.TransferPredicate predicate, CallbackInfo ci) {
        if (!QuarkCompat.transferActive()) {
            return;
        }
        try {
            // The cast goes through Object because the mixin class is not a Transfer at compile
            // time.
            InventoryTransferHandler.Transfer self = (InventoryTransferHandler.Transfer) (Object) this;
            // Restocking pulls only from the first handler pair's container. An empty list means
            // there is nothing to pull from.
            if (!self.itemHandlers.isEmpty()) {
                QuarkCompat.restockRows(self.player, self.itemHandlers.get(0).getLeft(), predicate);
            }
        } catch (LinkageError e) {
            QuarkCompat.disableTransfer(e);
        }
    }
}
