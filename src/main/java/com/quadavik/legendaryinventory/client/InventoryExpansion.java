package com.quadavik.legendaryinventory.client;

import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;
import com.quadavik.legendaryinventory.net.LINet;
import com.quadavik.legendaryinventory.net.ScrollPacket;
import com.quadavik.legendaryinventory.sound.LISounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

/**
 * The expand panel of the player's inventory screen: six extra rows slid out over the upper part of
 * the screen. All positions are relative to the screen's gui top-left.
 */
public final class InventoryExpansion {

    private static final int PANEL_WIDTH = 176;
    // The six extra rows start at the cover's top and fill it: 6 x 18 = 108 px, down to y 84 where
    // vanilla's main rows begin, so the open panel shows 9 rows from y -24 to 138.
    private static final int ROWS_TOP = -24;
    private static final int COVER_TOP = -24;
    private static final int COVER_HEIGHT = 108;
    // Vanilla panel colours.
    private static final int OUTLINE = 0xFF000000, LIGHT = 0xFFFFFFFF, SHADE = 0xFF555555, BODY = 0xFFC6C6C6;

    private InventoryExpansion() {}

    public static int panelWidth() { return PANEL_WIDTH; }

    public static int rowsTop() { return ROWS_TOP; }

    public static int coverTop() { return COVER_TOP; }

    public static int coverHeight() { return COVER_HEIGHT; }

    /** Whether {@code screen} is the player's inventory screen with its panel open. */
    public static boolean isExpanded(Screen screen) {
        ScrollContext context = screen instanceof InventoryScreen s ? ScrollRegistry.get(s.getMenu()) : null;
        return context != null && context.isExpanded();
    }

    /** The panel background over the cover region, framed like vanilla's (no bottom edge: the
     *  panel runs on into the screen's own background at y 84). */
    public static void drawCover(GuiGraphics g, AbstractContainerScreen<?> screen) {
        int x = screen.getGuiLeft();
        int y = screen.getGuiTop() + COVER_TOP;
        int right = x + PANEL_WIDTH;
        int bottom = y + COVER_HEIGHT;
        // Each fill leaves a rim of the one before: a 1 px black outline, a 2 px white bevel at the
        // top and left, a 2 px dark bevel at the right, and the grey body.
        g.fill(x, y, right, bottom, OUTLINE);
        g.fill(x + 1, y + 1, right - 1, bottom, LIGHT);
        g.fill(x + 3, y + 3, right - 1, bottom, SHADE);
        g.fill(x + 3, y + 3, right - 3, bottom, BODY);
    }

    /** Opens or closes the panel of the player's inventory screen; any other screen is left alone. */
    public static void toggle(AbstractContainerScreen<?> screen) {
        ScrollContext context = screen instanceof InventoryScreen ? ScrollRegistry.get(screen.getMenu()) : null;
        if (context == null) return;
        boolean expanded = !context.isExpanded();
        // setExpanded re-clamps the row first (9 visible rows leave fewer to scroll), so the server
        // is sent the clamped row.
        context.setExpanded(expanded);
        LINet.toServer(new ScrollPacket(context.getScrollRow(), expanded));
        ExpandAnimator.begin(screen, context, expanded);
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(
                (expanded ? LISounds.INVENTORY_EXPAND : LISounds.INVENTORY_COLLAPSE).get(), 1.0F));
    }
}
