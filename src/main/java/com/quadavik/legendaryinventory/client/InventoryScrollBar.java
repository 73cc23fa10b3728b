package com.quadavik.legendaryinventory.client;

import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

/**
 * The scroll bar right of the window's rows: a track as tall as the visible rows and a thumb that
 * sits by the current scroll row.
 */
public final class InventoryScrollBar {

    // Gap from the rows' right edge: vanilla rows end at x 168, so the bar sits at 178, just clear
    // of a 176 px wide screen.
    private static final int GAP = 10;
    private static final int WIDTH = 4;
    private static final int THUMB = 15;
    private static final int TRACK_COLOR = 0xFF373737;
    private static final int THUMB_COLOR = 0xFFC6C6C6;

    private InventoryScrollBar() {}

    /** The bar at rest, beside the rows shown now. */
    public static void render(GuiGraphics g, AbstractContainerScreen<?> screen) {
        draw(g, screen, false);
    }

    /** The bar during the expand slide, its top following the panel's top edge. */
    public static void renderAnimated(GuiGraphics g, AbstractContainerScreen<?> screen) {
        draw(g, screen, true);
    }

    private static void draw(GuiGraphics g, AbstractContainerScreen<?> screen, boolean animated) {
        ScrollContext context = ScrollRegistry.get(screen.getMenu());
        int[] rows = AugmentedScreens.rows(screen);
        if (context == null || rows == null) return;
        int x = rows[2] + GAP;
        int top = animated ? ExpandAnimator.panelTop(screen) : rows[1];
        int bottom = rows[3];
        int maxRow = context.maxScrollRow();
        // The thumb's top travels over the track less its own height, in proportion row / max row.
        // Collapsed rows 84..136 make a 52 px track and 37 px of travel; row 3 of 9 puts the thumb
        // 37 * 3 / 9 = 12 px below the track top, row 9 puts its bottom on the track bottom.
        int thumbY = top + (maxRow == 0 ? 0 : (bottom - top - THUMB) * context.getScrollRow() / maxRow);
        g.fill(x, top, x + WIDTH, bottom, TRACK_COLOR);
        g.fill(x, thumbY, x + WIDTH, thumbY + THUMB, THUMB_COLOR);
    }
}
