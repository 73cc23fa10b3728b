package com.quadavik.legendaryinventory.client;

import com.quadavik.legendaryinventory.menu.ScrollContext;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Slide-out/slide-in of the {@link InventoryExpansion} grid panel. It moves out from behind the
 * cover by a few slot-rows as it opens, and tucks back as it closes, all over
 * {@link #DURATION_MILLIS}.
 */
public final class ExpandAnimator {

    public static final long DURATION_MILLIS = 180L;

    // While an animation runs, the ScrollContext being animated is marked "revealed"; once the
    // animation completes or is reset, that flag is cleared again. See ScrollContext#setCoveredRevealed.
    private ExpandAnimator() {}

    private static final float Z = 500.0F;
    static final int SLOT = 18;
    private static final int PANEL_X = 8;
    private static final int ROWS = 9;
    static final ResourceLocation SLOT_TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/gui/container/inventory.png");
    static final int SLOT_U = 7;
    static final int SLOT_V = 83;

    private static AbstractContainerScreen<?> screen;
    /** The context most recently marked revealed by {@link #begin} -- not necessarily the one
     * currently rendering. */
    private static ScrollContext revealed;
    private static boolean opening;
    private static long start;

    /**
     * Progress is read before any state changes, so it reflects the previous animation's direction
     * and screen. If nothing is running, progress sits at exactly 0 or 1 and the new slide starts
     * fresh.
     */
    public static void begin(AbstractContainerScreen<?> target, ScrollContext context, boolean expanding) {
        // Continue from wherever a reversed animation currently is, so retargeting mid-slide is smooth.
        float from = progress();
        // Clears the revealed flag on any previously revealed context before marking this one, so
        // at most one context is revealed at a time.
        reveal(context);
        screen = target;
        opening = expanding;
        start = Util.getMillis();
        // Only a strictly mid-slide start is carried over.
        if (from > 0.0F && from < 1.0F) {
            // Moves the start time back by the part already covered in the new direction. For
            // example, reversing to close at from = 0.25 gives frac 0.75, so start moves 135 ms
            // earlier. The eased value is reused as a time fraction, so the carry-over is close
            // but not exact.
            float frac = expanding ? from : 1.0F - from;
            start -= Math.round(frac * DURATION_MILLIS);
        }
        // Schedules the sort button pop for the moment the slide-out finishes.
        if (expanding) ContainerSortButton.popAt(target, start + DURATION_MILLIS);
    }

    public static void tick(AbstractContainerScreen<?> target) {
        // Clear the flag for a not-animating target that never gets re-begun -- otherwise a
        // ScrollContext whose animation already finished would stay revealed forever.
        if (screen != null && !animating(target)) reset();
    }

    public static void reset() {
        screen = null;
        reveal(null);
    }

    /**
     * If the same context is passed again, it is not cleared first; it just stays revealed.
     */
    private static void reveal(ScrollContext context) {
        if (revealed != null && revealed != context) revealed.setCoveredRevealed(false);
        revealed = context;
        if (context != null) context.setCoveredRevealed(true);
    }

    public static boolean animating(AbstractContainerScreen<?> target) {
        // Matches by screen identity, and only within DURATION_MILLIS of start.
        return screen != null && screen == target
                && Util.getMillis() - start < DURATION_MILLIS;
    }

    /** Eased 0..1: 0 = fully behind the cover, 1 = fully slid out and visible. */
    private static float progress() {
        // With no screen, this reports the resting end of the last direction, so after a finished
        // opening it reads 1.
        if (screen == null) return opening ? 1.0F : 0.0F;
        // The fraction is clamped at 1 once the duration has passed.
        float t = Math.min(1.0F, (Util.getMillis() - start) / (float) DURATION_MILLIS);
        // Smoothstep easing, 3t² - 2t³. For example, t = 0.25 gives 0.15625 and t = 0.5 gives 0.5.
        float eased = t * t * (3.0F - 2.0F * t);
        return opening ? eased : 1.0F - eased;
    }

    /** Vertical slide offset, in pixels, for the expansion panel right now. */
    public static float offset() {
        // Ranges from 108 px (6 rows of 18) when fully covered down to 0 when fully out.
        return (1.0F - progress()) * 6.0F * SLOT;
    }

    /**
     * The screen y the expansion panel's top edge sits at, mid-animation. Equals the gui top plus
     * {@link InventoryExpansion#coverTop()} once the slide-out finishes.
     */
    public static int panelTop(AbstractContainerScreen<?> target) {
        return target.getGuiTop() + InventoryExpansion.coverTop()
                + Math.round((1.0F - progress()) * InventoryExpansion.coverHeight());
    }

    /**
     * Renders the animating panel, clipped to its current extent as it slides. Draws on a high z
     * layer so it passes over the vanilla inventory.
     */
    public static void render(GuiGraphics g, Font font, AbstractContainerScreen<?> target, ScrollContext context) {
        if (!animating(target)) return;
        int offset = Math.round(offset());
        int guiLeft = target.getGuiLeft();
        int guiTop = target.getGuiTop();
        int rowsTop = guiTop + InventoryExpansion.rowsTop();
        int panelTop = panelTop(target);
        // Fixed bottom edge of the grid, 9 rows × 18 = 162 px below rowsTop. The scissor hides
        // anything pushed past it.
        int panelBottom = rowsTop + ROWS * SLOT;

        g.enableScissor(guiLeft, panelTop, guiLeft + InventoryExpansion.panelWidth(), panelBottom);
        g.pose().pushPose();
        g.pose().translate(0.0F, 0.0F, Z);

        g.pose().pushPose();
        // The cover is shifted by the same offset as the grid, so the two move together.
        g.pose().translate(0.0F, offset, 0.0F);
        InventoryExpansion.drawCover(g, target);
        g.pose().popPose();

        int gridX = guiLeft + PANEL_X;
        int gridY = rowsTop + offset;
        for (int r = 0; r < ROWS; r++) {
            int sy = gridY + r * SLOT;
            // Rows that have slid entirely below the clip are skipped.
            if (sy >= panelBottom) break;
            int row = context.getScrollRow() + r;
            // ROWS also serves as the column count, making a 9 × 9 grid.
            for (int col = 0; col < ROWS; col++) {
                int sx = gridX + col * SLOT;
                // The slot background is drawn one pixel up and left of the item position to
                // include its border.
                g.blit(SLOT_TEXTURE, sx - 1, sy - 1, SLOT_U, SLOT_V, SLOT, SLOT);
                ItemStack stack = stackAt(context, row * ROWS + col);
                if (!stack.isEmpty()) {
                    g.renderItem(stack, sx, sy);
                    g.renderItemDecorations(font, stack, sx, sy);
                }
            }
        }
        g.pose().popPose();
        g.disableScissor();

        // Draw the scrollbar on the same high z layer as the panel.
        g.pose().pushPose();
        g.pose().translate(0.0F, 0.0F, Z);
        InventoryScrollBar.renderAnimated(g, target);
        g.pose().popPose();
    }

    private static ItemStack stackAt(ScrollContext context, int pos) {
        int backing = context.backingSlot(pos);
        // Out-of-range or negative indices render as empty rather than throwing.
        if (backing < 0) return ItemStack.EMPTY;
        return context.getBacking().getStackInSlot(backing);
    }
}
