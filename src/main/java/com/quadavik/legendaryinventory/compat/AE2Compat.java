/*
 * Reports whether a screen is an AE2 screen by walking its class and superclasses for the
 * AEBaseScreen name, comparing strings so that no AE2 type is referenced.
 */
package com.quadavik.legendaryinventory.compat;

import net.minecraft.client.gui.screens.Screen;

public final class AE2Compat {
    private static final String BASE_SCREEN = "appeng.client.gui.AEBaseScreen";

    //Cached per class so the supertype walk runs only once for each screen type.
    private static final ClassValue<Boolean> AE2_SCREEN = new ClassValue<>() {
        @Override
        protected Boolean computeValue(final Class<?> type) {
            for (Class<?> c = type; c != null; c = c.getSuperclass())
                if (BASE_SCREEN.equals(c.getName()))
                    return true;
            return false;
        }
    };

    private AE2Compat() {}

    public static boolean isAE2Screen(final Screen screen) {
        // A null screen gives false without touching the cache.
        return screen != null && AE2_SCREEN.get(screen.getClass());
    }
}
