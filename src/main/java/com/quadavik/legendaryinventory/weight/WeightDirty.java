package com.quadavik.legendaryinventory.weight;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Players whose carried weight must be recomputed on their next server tick ({@code WeightEvents}).
 */
public final class WeightDirty {

    // Weak, so a marked player that leaves is not kept alive; synchronized, because a backpack may be
    // saved on the client thread while the integrated server ticks.
    private static final Set<Player> DIRTY = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private WeightDirty() {}

    public static void mark(Player player) { DIRTY.add(player); }

    /** True once after any number of marks, then false until the next mark. */
    public static boolean take(Player player) { return DIRTY.remove(player); }
}
