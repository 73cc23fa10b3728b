/*
 * Maps each covered slot to the scroll context covering it; a slot is hidden only while that
 * context is expanded and is not revealing covered slots.
 */
package com.quadavik.legendaryinventory.menu;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.inventory.Slot;

//Slots covered by an expanded scroll context, hidden unless the context reveals them.
public final class CoveredSlots {
    /**
     * Weak keys and weak context references let slots and contexts be collected, and every access
     * goes through a synchronized wrapper.
     */
    private static final Map<Slot, WeakReference<ScrollContext>> COVERED = Collections.synchronizedMap(new WeakHashMap<>());

    private CoveredSlots() {}

    public static void cover(final Slot slot, final ScrollContext context) {
        COVERED.put(slot, new WeakReference<>(context));
    }

    public static boolean isHidden(final Slot slot) {
        final WeakReference<ScrollContext> reference = COVERED.get(slot);
        final ScrollContext context = reference == null ? null : reference.get();
        // An uncovered slot or a collected context counts as shown.
        return context != null && context.isExpanded() && !context.isCoveredRevealed();
    }
}
