/*
 * Reports the rectangle LSO's body damage diagram occupies on an inventory screen, reading that
 * mod's config fields and capability through reflection. mannequinBounds first resolves the
 * reflective handles once, then asks visible whether the diagram shows for this player on this
 * tick, and only then works out the rectangle from the image size and the configured offsets. All
 * state is static and shared: the resolved handles, the available flag and a one-entry cache keyed
 * by player and tick. Any reflective or runtime failure goes to disable, after which every later
 * call returns null.
 */
package com.quadavik.legendaryinventory.compat;

import com.quadavik.legendaryinventory.LegendaryInventory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

public final class LSOCompat {
    public static final String MOD_ID = "legendarysurvivaloverhaul";

    private static final String BAKED = "sfiomn.legendarysurvivaloverhaul.config.Config$Baked";
    private static final String CAPABILITY_UTIL = "sfiomn.legendarysurvivaloverhaul.util.CapabilityUtil";

    /**
     * Placement against the screen image: x is counted from the horizontal centre, y upward from
     * the bottom edge, and width and height are fixed.
     */
    private static final int MANNEQUIN_X = 92;
    private static final int MANNEQUIN_Y = 33;
    private static final int MANNEQUIN_W = 16;
    private static final int MANNEQUIN_H = 32;
    private static final int OFFHAND_SHIFT = 31;

    /**
     * resolved marks that the lookups have run; available holds whether every handle was found and
     * no later read has failed.
     */
    private static boolean resolved = false;
    private static boolean available = false;
    private static Field enabled;
    private static Field offsetX;
    private static Field offsetY;
    private static Field healthLimit;
    private static Method capability;
    private static Method wounded;

    /**
     * The last player is held weakly so the cache does not keep it alive; the tick and result
     * belong to that player.
     */
    private static WeakReference<Player> cachedPlayer = new WeakReference<>(null);
    private static int cachedTick = -1;
    private static boolean cachedVisible = false;

    private LSOCompat() {
    }

    //{x, y, w, h} of LSO's body diagram while it renders, otherwise null.
    public static int[] mannequinBounds(final Player player, final int imageWidth, final int imageHeight) {
        // resolve must run first so that visible and query never touch unset handles.
        if (!resolve() || !visible(player))
            return null;
        try {
            // Offsets are static config fields, so they are read with a null instance.
            final int dx = offsetX.getInt(null);
            final int dy = offsetY.getInt(null);
            // With imageWidth 176, imageHeight 166 and zero offsets, x = 88 + 92 = 180 and y = 166
            // - 33 = 133.
            int x = imageWidth / 2 + MANNEQUIN_X + dx;
            final int y = imageHeight - MANNEQUIN_Y + dy;
            //At its default offset the diagram is shifted past the offhand slot of a
            //left-handed player holding something.
            if (!player.getOffhandItem().isEmpty() && player.getMainArm() == HumanoidArm.LEFT
                    && dx == 0 && dy == 0)
                x += OFFHAND_SHIFT;
            return new int[]{x, y, MANNEQUIN_W, MANNEQUIN_H};
        } catch (final ReflectiveOperationException | RuntimeException e) {
            disable(e);
            return null;
        }
    }

    private static boolean resolve() {
        // resolved is set before the lookups, so a failed lookup is never retried and later calls
        // return the stored outcome.
        if (resolved)
            return available;
        resolved = true;
        // Without the mod loaded, available stays false and no class is looked up.
        if (!ModList.get().isLoaded(MOD_ID))
            return false;
        try {
            final Class<?> baked = Class.forName(BAKED);
            enabled = baked.getField("localizedBodyDamageEnabled");
            offsetX = baked.getField("bodyDamageIndicatorOffsetX");
            offsetY = baked.getField("bodyDamageIndicatorOffsetY");
            healthLimit = baked.getField("bodyDamageIndicatorRenderHealthLimit");
            capability = Class.forName(CAPABILITY_UTIL).getMethod("getBodyDamageCapability", Player.class);
            // isWoundedBelow is found on the declared return type of getBodyDamageCapability, so
            // the capability class is never named here.
            wounded = capability.getReturnType().getMethod("isWoundedBelow", float.class);
            available = true;
        } catch (final ReflectiveOperationException | RuntimeException e) {
            disable(e);
        }
        return available;
    }

    private static boolean visible(final Player player) {
        //One read per player per tick; the result is reused until the tick changes.
        final boolean samePlayer = player == cachedPlayer.get();
        // A different player or a changed tick count forces a fresh query.
        if (samePlayer && player.tickCount == cachedTick)
            return cachedVisible;
        if (!samePlayer)
            cachedPlayer = new WeakReference<>(player);
        cachedTick = player.tickCount;
        cachedVisible = query(player);
        return cachedVisible;
    }

    /**
     * Visible only when the config switch is on, the player has a capability, and isWoundedBelow
     * is true for the configured limit, read as a double and narrowed to float.
     */
    private static boolean query(final Player player) {
        try {
            if (!enabled.getBoolean(null))
                return false;
            final Object cap = capability.invoke(null, player);
            if (cap == null)
                return false;
            return (boolean) wounded.invoke(cap, (float) healthLimit.getDouble(null));
        } catch (final ReflectiveOperationException | RuntimeException e) {
            disable(e);
            return false;
        }
    }

    private static void disable(final Exception e) {
        // With available false, resolve and so mannequinBounds return early from now on.
        available = false;
        cachedPlayer = new WeakReference<>(null);
        LegendaryInventory.LOGGER.warn("Could not read the LSO body damage indicator, the weight icon"
                + " will ignore it", e);
    }
}
