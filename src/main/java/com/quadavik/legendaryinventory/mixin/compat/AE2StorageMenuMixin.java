package com.quadavik.legendaryinventory.mixin.compat;

import appeng.api.networking.energy.IEnergySource;
import appeng.api.stacks.AEItemKey;
import appeng.api.storage.MEStorage;
import appeng.api.storage.StorageHelper;
import appeng.menu.AEBaseMenu;

import com.quadavik.legendaryinventory.inventory.ExtendedAccess;
import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes AE2's "move one stack to your inventory" fall through into the extended
 * rows when AE2's own move didn't succeed. The room is measured with a simulated
 * insert, and the movement runs through AE2's {@code StorageHelper} afterwards.
 */
@Pseudo
@Mixin(targets = "appeng.menu.me.common.MEStorageMenu", remap = false)
public abstract class AE2StorageMenuMixin {
    @Shadow
    @Final
    protected MEStorage storage;

    @Shadow
    @Final
    protected IEnergySource energySource;

    @Inject(method = "moveOneStackToPlayer", at = @At("RETURN"), cancellable = true, require = 0)
    private void legendaryinventory$spillIntoRows(AEItemKey key, CallbackInfoReturnable<Boolean> cir) {
        // Only steps in when AE2's own move reported failure. A missing storage or energy source
        // leaves AE2's result unchanged.
        if (cir.getReturnValueZ() || storage == null || energySource == null) {
            return;
        }
        AEBaseMenu menu = (AEBaseMenu) (Object) this;
        Player player = menu.getPlayer();
        // Extraction and insertion run only on the server. The client keeps AE2's result and gets
        // the outcome through normal sync.
        if (player == null || player.level().isClientSide()) {
            return;
        }

        // The backing is the open sorting context's, or the player's own rows when the storage
        // menu is open without one.
        ScrollContext context = ScrollRegistry.get(menu);
        IItemHandler target = context != null ? context.getBacking() : ExtendedAccess.of(player);
        if (target == null) {
            return;
        }

        ItemStack probe = key.toStack();
        // Items the rows refuse are left to AE2's result, and nothing is extracted for them.
        if (!ExtendedAccess.accepts(probe)) {
            return;
        }
        // The room is measured by simulating the insert of a full stack. With max 64 and a
        // leftover of 40, room is 24, so at most 24 are extracted.
        int max = probe.getMaxStackSize();
        int room = max
                - ItemHandlerHelper.insertItemStacked(
                target, probe.copyWithCount(max), true).getCount();
        if (room <= 0) {
            return;
        }

        // Extract from storage, then insert into the rows.
        long extracted = StorageHelper.poweredExtraction(
                energySource, storage, key, room, menu.getActionSource());
        // No power or no stock means nothing moved, and the return value stays false.
        if (extracted <= 0) {
            return;
        }
        ItemStack moved = ItemHandlerHelper.insertItemStacked(
                target, key.toStack((int) extracted), false);
        if (!moved.isEmpty()) {
            // Target filled up mid-move — return the rest to storage, and whatever storage
            // won't take back goes to the player's inventory.
            long back = StorageHelper.poweredInsert(
                    energySource, storage, key, moved.getCount(), menu.getActionSource());
            // Whatever storage takes back is removed from the leftover. Only the remainder reaches
            // the player inventory, so items are neither duplicated nor lost.
            moved.shrink((int) back);
            if (!moved.isEmpty()) {
                player.getInventory().placeItemBackInInventory(moved);
            }
        }
        // Reached only after a positive extraction, so true means items left storage.
        cir.setReturnValue(true);
    }
}
