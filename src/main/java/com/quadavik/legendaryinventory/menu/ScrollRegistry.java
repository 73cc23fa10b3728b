package com.quadavik.legendaryinventory.menu;

import com.quadavik.legendaryinventory.inventory.ExtendedAccess;
import com.quadavik.legendaryinventory.inventory.ExtendedInventory;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.items.wrapper.CombinedInvWrapper;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.items.wrapper.RangedWrapper;

/** The scroll context of each menu that shows the player's main storage as a window. */
public final class ScrollRegistry {
    /**
     * Weak keys and weak contexts: the menu's LISlots hold its context, and the context reaches the
     * player and so the player's inventory menu, which a strong value would keep alive as a key.
     * Client and server menus share the map, hence the wrapper.
     */
    private static final Map<AbstractContainerMenu, WeakReference<ScrollContext>> CONTEXTS =
            Collections.synchronizedMap(new WeakHashMap<>());

    private static final int MAIN_START = 9;
    private static final int MAIN_END = 36;
    private static final int EXTRA_ROWS = 6;

    private ScrollRegistry() {}

    public static ScrollContext get(AbstractContainerMenu menu) {
        WeakReference<ScrollContext> reference = CONTEXTS.get(menu);
        return reference == null ? null : reference.get();
    }

    /**
     * Gives the menu its window, once; later calls return the same context. Null when the player has
     * no rows or the menu holds none of the player's main-storage slots.
     *
     * <p>The backing is main storage (inventory slots 9..35) followed by the 81 extended rows, so
     * backing slot 0 is inventory slot 9 and backing slot 27 is extended slot 0. Each menu slot over
     * inventory slot 9..35 is replaced at the same menu index by a main LISlot at the same spot; at
     * scroll row 0 it shows the stack it replaced. The player's own inventory menu also gets six
     * extra rows (54 LISlots) above its top edge, for the expand panel.
     */
    public static ScrollContext attach(AbstractContainerMenu menu, Player player) {
        ScrollContext context = get(menu);
        if (context != null) {
            return context;
        }
        ExtendedInventory rows = ExtendedAccess.of(player);
        if (rows == null) {
            return null;
        }
        Inventory inventory = player.getInventory();
        context = new ScrollContext(new CombinedInvWrapper(new RangedWrapper(new InvWrapper(inventory), MAIN_START, MAIN_END), rows));
        boolean windowed = false;
        for (int i = 0; i < menu.slots.size(); i++) {
            Slot old = menu.slots.get(i);
            int index = old.getContainerSlot();
            if (old.container != inventory || index < MAIN_START || index >= MAIN_END) {
                continue;
            }
            int pos = index - MAIN_START;
            LISlot slot = new LISlot(inventory, index, old.x, old.y, context, pos / 9, pos % 9, false);
            slot.index = old.index;
            menu.slots.set(i, slot);
            windowed = true;
        }
        if (!windowed) {
            return null;
        }
        if (menu == player.inventoryMenu) {
            // Container slots past the inventory's 41, so nothing reading the container through an
            // extra slot finds a real stack.
            for (int k = 0; k < EXTRA_ROWS * 9; k++) {
                menu.addSlot(new LISlot(inventory, inventory.getContainerSize() + k, 8 + k % 9 * 18, -24 + k / 9 * 18,
                        context, k / 9, k % 9, true));
            }
        }
        CONTEXTS.put(menu, new WeakReference<>(context));
        return context;
    }
}
