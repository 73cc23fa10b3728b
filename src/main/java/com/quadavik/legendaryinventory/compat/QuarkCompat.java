package com.quadavik.legendaryinventory.compat;

import com.quadavik.legendaryinventory.LegendaryInventory;
import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.inventory.ExtendedAccess;
import com.quadavik.legendaryinventory.inventory.ExtendedInventory;
import com.quadavik.legendaryinventory.inventory.InventorySorter;
import com.quadavik.legendaryinventory.inventory.LIAttachments;
import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;
import com.quadavik.legendaryinventory.net.LINet;
import com.quadavik.legendaryinventory.net.MirrorPacket;

import java.util.function.BiPredicate;
import java.util.function.Function;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;
import net.neoforged.neoforge.items.wrapper.PlayerMainInvWrapper;

/**
 * Quark specific helpers: sorting and the deposit and restock passes over the extended rows.
 *
 * <p>The transfer helpers are called from Pseudo mixins into Quark's internals. Those calls run under
 * {@link LinkageError}, a Quark version that does not match warns once and disables the transfer compat.
 */
public final class QuarkCompat {

    private QuarkCompat() {
    }

    /** Quark's backpack menu, never sorted here. */
    private static final String BACKPACK_MENU = "org.violetmoon.quark.addons.oddities.inventory.BackpackMenu";
    /** Off once a mixin into Quark's internals fails to link, see {@link QuarkCompat#disableTransfer}. */
    private static volatile boolean transferActive = true;

    /**
     * Both transfer mixins check this before touching Quark. Nothing in this class sets it back to
     * true, so one link failure turns the compat off for the rest of the run.
     */
    public static boolean transferActive() {
        return transferActive;
    }

    /**
     * Disables the Quark transfer compat after a call into Quark failed to link, logging the error once.
     */
    public static void disableTransfer(LinkageError error) {
        // Only the first failure logs. Later calls find the flag already off and do nothing.
        if (transferActive) {
            transferActive = false;
            LegendaryInventory.LOGGER.warn("Quark transfer compat disabled, this Quark version is not supported", error);
        }
    }

    /**
     * Sorts the backing inventory of the open menu and syncs the result to the client.
     *
     * @param forcePlayer when not set, only the player's own inventory menu is sorted
     * @return whether a sort happened
     */
    public static boolean sortPlayer(Player player, boolean forcePlayer) {
        if (!(player instanceof ServerPlayer serverPlayer) || !LIConfig.COMMON.sortEnabled.get()) {
            return false;
        }
        AbstractContainerMenu menu = serverPlayer.containerMenu;
        if (menu == null || BACKPACK_MENU.equals(menu.getClass().getName())) {
            // no menu, or Quark's backpack menu
            return false;
        }
        // A container menu is sorted only when the caller forces it. Otherwise only the player's
        // own inventory menu is sorted.
        if (!forcePlayer && menu != serverPlayer.inventoryMenu) {
            return false;
        }
        // Menus without a scroll context have no backing inventory to sort.
        ScrollContext context = ScrollRegistry.get(menu);
        if (context == null) {
            return false;
        }
        InventorySorter.sort(context.getBacking(), false);
        // the sort bypasses Slot#set, the inventory is not marked dirty for us
        serverPlayer.getInventory().setChanged();
        // resend the full menu state
        menu.sendAllDataToRemote();
        // push the extended rows to the client
        ExtendedInventory extended = LIAttachments.extended(serverPlayer);
        // Pending changes are dropped because the full mirror packet below already carries every
        // extended row.
        extended.clearChanges();
        LINet.toPlayer(serverPlayer, MirrorPacket.full(extended));
        return true;
    }

    /**
     * Offers every non empty extended stack to {@code insert} and stores what it hands back.
     */
    public static void depositRows(Player player, Function<ItemStack, ItemStack> insert) {
        // Players without extended rows are skipped.
        ExtendedInventory ext = ExtendedAccess.of(player);
        if (ext == null) {
            return;
        }
        for (int i = 0; i < ext.getSlots(); i++) {
            ItemStack stack = ext.getStackInSlot(i);
            if (!stack.isEmpty()) {
                ItemStack rest = insert.apply(stack);
                // Slots are written back only when the insert handed back something different.
                if (!ItemStack.matches(stack, rest)) {
                    ext.setStackInSlot(i, rest);
                }
            }
        }
    }

    /**
     * Pulls stacks the predicate accepts from the container into the extended rows.
     */
    public static void restockRows(Player player, IItemHandler container, BiPredicate<ItemStack, IItemHandler> predicate) {
        ExtendedInventory ext = ExtendedAccess.of(player);
        if (ext == null) {
            return;
        }
        // the predicate sees the main inventory and the extended rows together
        CombinedInvWrapper wrapper = new CombinedInvWrapper(new PlayerMainInvWrapper(player.getInventory()), ext);
        for (int i = container.getSlots() - 1; i >= 0; i--) {
            // This extract is simulated, so it reads what the slot would give without removing
            // anything.
            ItemStack available = container.extractItem(i, container.getStackInSlot(i).getCount(), true);
            if (available.isEmpty() || !ExtendedAccess.accepts(available) || !predicate.test(available, wrapper)) {
                continue;
            }
            // The room is the part of the available stack the extended rows could take. For
            // example, 64 available with 24 left after the simulated insert gives a room of 40. A
            // copy is passed so the simulation cannot change the available stack.
            int room = available.getCount() - ItemHandlerHelper.insertItemStacked(ext, available.copy(), true).getCount();
            if (room > 0) {
                // Only the room is extracted for real. The leftover branch below covers a real
                // insert that takes less than the simulation promised.
                ItemStack taken = container.extractItem(i, room, false);
                ItemStack left = ItemHandlerHelper.insertItemStacked(ext, taken, false);
                if (!left.isEmpty()) {
                    // what did not fit goes back to the container, then to the player
                    left = container.insertItem(i, left, false);
                    if (!left.isEmpty()) {
                        player.getInventory().placeItemBackInInventory(left);
                    }
                }
            }
        }
    }
}
