package com.quadavik.legendaryinventory.client;

import com.quadavik.legendaryinventory.compat.LSOCompat;
import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.weight.CarryLoad;
import com.quadavik.legendaryinventory.weight.WeightTable;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

import net.minecraft.Util;
import net.minecraft.client.AttackIndicatorStatus;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Renders the weight "bag" icon beside the hotbar as its own GUI layer. The bag shows the carried
 * percentage of capacity and, while the show-weight key ({@link LIKeys#SHOW_WEIGHT}) is held, fades
 * in the exact carried/capacity weight as a fraction; text is snapped to whole physical pixels.
 * Floating "+n"/"-n" popups show recent load changes. The icon sits right of the hotbar by default
 * (clear of the offhand slot, the attack indicator and the carry mannequin when present) and can be
 * dragged to a custom spot on container screens, which is saved to the client config. Only drawn in
 * icon weight-bar mode and never in creative or spectator.
 */
@EventBusSubscriber(modid = "legendaryinventory", value = Dist.CLIENT)
public final class WeightIconOverlay {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("legendaryinventory", "textures/gui/weight_bar.png");
    private static final int TEX_W = 256;
    private static final int TEX_H = 64;
    // The bag's region in the texture atlas.
    private static final int ICON_U = 198, ICON_V = 11, ICON_SIZE = 22;

    private static final int HOTBAR_HALF_W = 91;  // vanilla hotbar is 182 px wide — half, so the bag lands to its right
    private static final int HOTBAR_GAP = 6;      // extra room past the attack indicator
    private static final int ICON_GAP = 2;        // small gap between the bag and whatever sits left of it
    private static final int OFFHAND_W = 29;      // vanilla offhand slot (and its gap) beside the hotbar
    private static final int ATTACK_INDICATOR_W = 18; // hotbar attack indicator width
    private static final int SNAP = 3;            // drag snap radius to the automatic position, in GUI pixels
    private static final float MOVE_Z = 300f;     // above all GUI content while dragging
    private static final int NUMBER_CENTER_Y = 13; // vertical centre of the % within the slot
    private static final int NUMBER_MAX_W = 18; // slot width; numbers wider than this get scaled down
    private static final int GLYPH_H = 7;         // glyph height used to centre text
    // The carried/capacity weights are drawn as a two-line fraction: carried above a bar, capacity
    // below — shown only while the show-weight key is held.
    private static final int FRACTION_CENTER_Y = 10; // vertical centre of the fraction within the slot
    private static final int FRACTION_LINE_GAP = 2;  // gap between the fraction bar and the capacity line

    private static final long POPUP_MILLIS = 1000L;
    private static final long MERGE_MILLIS = 250L;
    private static final int POPUP_START = -15;
    private static final int POPUP_END = 3;
    private static final int MAX_POPUPS = 4;
    private static final float POPUP_FADE_IN = 0.15f;
    private static final float POPUP_FADE_OUT = 0.60f;

    private static final float FADE_SECONDS = 0.15f; // fade in/out time of the exact weight
    private static final float MIN_ALPHA = 0.02f;    // below this a target isn't drawn (saves work)
    // White below 50% load, then warmer colours as load crosses the thresholds.
    private static final int TEXT = 0xFFFFFF;
    private static final int GAIN = 0x53DA00;     // green, for "+n" gains
    private static final int HALF = 0xFFBE2D;     // load >= 50%
    private static final int NEAR_FULL = 0xFF7C1C; // load >= 90%
    private static final int FULL = 0xE63135;      // load >= 100% — over-weight alarm
    private static final int HALF_PERCENT = 50, NEAR_FULL_PERCENT = 90, FULL_PERCENT = 100;
    private static final int OUTLINE = 0x00000000; // text outline colour (black)

    /**
     * amount is mutable so merges can add to it; start is final, so merging never lengthens a
     * popup's life.
     */
    private static final class Popup {
        int amount;
        final long start;
        Popup(int amount, long start) { this.amount = amount; this.start = start; }
    }

    private static final Deque<Popup> POPUPS = new ArrayDeque<>();
    private static float alpha = 0f;
    private static long lastNanos = 0L;

    // Drag state: moveScreen is the screen that owns an in-progress drag (null when none), and
    // moveX/moveY is the ghost's current top-left position.
    private static AbstractContainerScreen<?> moveScreen;
    private static int moveX, moveY;

    private WeightIconOverlay() {}

    @EventBusSubscriber(modid = "legendaryinventory", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static final class ModBus {
        @SubscribeEvent
        public static void register(RegisterGuiLayersEvent event) {
            // Rendered on its own layer just below the F3 debug overlay.
            event.registerBelow(VanillaGuiLayers.DEBUG_OVERLAY, ResourceLocation.fromNamespaceAndPath("legendaryinventory", "weight_icon"), WeightIconOverlay::render);
        }
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        clear();
        ClientWeightState.reset();
        // Drops any drag so no screen reference survives into the next session.
        moveScreen = null;
    }

    private static void clear() { POPUPS.clear(); alpha = 0f; lastNanos = 0L; }

    public static boolean active() {
        // In any other weight-bar mode nothing here draws, and pop() queues nothing.
        return LIConfig.CLIENT.weightBar.get() == LIConfig.WeightBarMode.ICON;
    }

    /** Whether the bag was moved off the automatic position — gates whether {@link #position} uses the
     *  explicit {@code iconX}/{@code iconY} or derives the spot right of the hotbar. */
    public static boolean isCustom() {
        return LIConfig.CLIENT.iconMoved.get();
    }

    /** Queues a {@code +n} (amount > 0) or {@code -n} (amount < 0) popup. A same-signed change within
     *  {@code MERGE_MILLIS} extends the latest popup instead of stacking a new one. */
    public static void pop(int amount) {
        // Zero changes and changes while inactive are dropped, never queued.
        if (amount == 0 || !active()) return;
        long now = Util.getMillis();
        Popup last = POPUPS.peekLast();
        // Merging is measured from the popup's start, not its last merge, so a steady stream of
        // gains starts a fresh popup every 250 ms.
        if (last != null && now - last.start < MERGE_MILLIS
                && Integer.signum(last.amount) == Integer.signum(amount)) {
            last.amount += amount; // extend the live popup rather than stacking a new one
            return;
        }
        // Only the newest MAX_POPUPS survive; the oldest are dropped first.
        POPUPS.addLast(new Popup(amount, now));
        while (POPUPS.size() > MAX_POPUPS) POPUPS.removeFirst();
    }

    private static void render(GuiGraphics g, DeltaTracker delta) {
        int width = g.guiWidth();
        int height = g.guiHeight();
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // clear() resets the fade to 0 and discards stale popups, so nothing resumes mid-animation
        // when the bag reappears.
        if (!active() || player == null || mc.options.hideGui
                || player.isCreative() || player.isSpectator() || !WeightTable.isReady()) { clear(); return; }

        // The exact carried/capacity weight fades in while the show-weight key is held.
        float exact = step(LIKeys.SHOW_WEIGHT.isDown());
        // The live ghost owns the icon while a drag is in progress — don't also draw the HUD copy.
        if (moveScreen != null) return;
        // The fade step above still runs during a drag, so it keeps tracking the key and resumes
        // smoothly afterwards.
        int[] at = position(mc, player, width, height);
        drawBag(g, mc, player, at[0], at[1], exact, true);
    }

    /** Whether a drag is in progress for {@code screen}. */
    public static boolean isMoving(AbstractContainerScreen<?> screen) {
        // Identity check: a drag belongs only to the exact screen instance that started it.
        return moveScreen != null && moveScreen == screen;
    }

    /** Whether the mouse is over the bag where it sits for {@code screen}; false where the HUD draws no bag. */
    public static boolean isOver(AbstractContainerScreen<?> screen, double mouseX, double mouseY) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        if (player == null || mc.options.hideGui || player.isCreative() || player.isSpectator()
                || !WeightTable.isReady()) return false;
        int[] at = position(mc, player, screen.width, screen.height);
        // Half-open box: a 22 px bag at x 306 is hit from 306 up to, not including, 328.
        return mouseX >= at[0] && mouseX < at[0] + ICON_SIZE && mouseY >= at[1] && mouseY < at[1] + ICON_SIZE;
    }

    /** Begins a drag from {@code screen}: seeds the ghost at the current spot. */
    public static void startMove(AbstractContainerScreen<?> screen) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // Uses position(), not autoPosition(), so the ghost starts wherever the bag currently
        // sits, custom or automatic.
        int[] at = position(mc, mc.player, screen.width, screen.height);
        moveX = at[0];
        moveY = at[1];
        moveScreen = screen;
    }

    /** Moves the live ghost with the cursor (clamped on-screen), snapping each axis to the automatic
     *  position when within {@code SNAP} px of it. */
    public static void mouseMoved(AbstractContainerScreen<?> screen,
                                  double mouseX, double mouseY) {
        if (!isMoving(screen)) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;
        // Centres the icon under the cursor, clamped so the whole 22 px icon stays on-screen:
        // width 427 and cursor x 420 gives 409, clamped to 405.
        int x = clamp((int) Math.round(mouseX) - ICON_SIZE / 2, screen.width - ICON_SIZE);
        int y = clamp((int) Math.round(mouseY) - ICON_SIZE / 2, screen.height - ICON_SIZE);
        int[] auto = autoPosition(mc, mc.player, screen.width, screen.height);
        // Each axis snaps on its own. Snapping is what lets finishMove's exact-equality test fire
        // and reset the position.
        moveX = Math.abs(x - auto[0]) <= SNAP ? auto[0] : x;
        moveY = Math.abs(y - auto[1]) <= SNAP ? auto[1] : y;
    }

    /** Ends the drag. With {@code save}, a drop exactly on the automatic spot resets the position;
     *  anywhere else is saved as an offset from the screen's horizontal centre and bottom edge. */
    public static void finishMove(boolean save) {
        AbstractContainerScreen<?> screen = moveScreen;
        // Cleared first so the drag always ends, even when nothing is saved.
        moveScreen = null;
        Minecraft mc = Minecraft.getInstance();
        if (save && screen != null && mc.player != null) {
            int[] auto = autoPosition(mc, mc.player, screen.width, screen.height);
            if (moveX == auto[0] && moveY == auto[1]) { resetPosition(); return; } // matches auto exactly → reset
            LIConfig.CLIENT.iconMoved.set(true);
            // Width 427 gives centre 213, so a drop at x 300 stores 87; position() rebuilds 213 +
            // 87. Offsets keep the spot stable when the GUI size changes.
            LIConfig.CLIENT.iconX.set(moveX - screen.width / 2);   // signed offset from the screen centre (left = <0)
            LIConfig.CLIENT.iconY.set(moveY - screen.height);      // offset from the bottom edge (<0)
            LIConfig.CLIENT_SPEC.save();
        }
    }

    /** Discards the in-progress move without saving. */
    public static void cancelMove() { moveScreen = null; }

    /** Forces the bag back to the automatic position. */
    public static void resetPosition() {
        LIConfig.CLIENT.iconMoved.set(false);
        LIConfig.CLIENT.iconX.set(0);
        // Same row the automatic position uses: height - ICON_SIZE.
        LIConfig.CLIENT.iconY.set(-ICON_SIZE);   // one icon height above the bottom edge
        LIConfig.CLIENT_SPEC.save();             // flush the reset to disk (as finishMove does)
    }

    /** Draws only the ghost above the current screen during a drag. */
    public static void renderMove(GuiGraphics g,
                                  AbstractContainerScreen<?> screen) {
        if (!isMoving(screen)) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !WeightTable.isReady()) return;
        g.pose().pushPose();
        // Lifts the ghost above the screen's own slots and items.
        g.pose().translate(0, 0, MOVE_Z);
        drawBag(g, mc, mc.player, moveX, moveY, 0f, false);
        g.pose().popPose();
    }

    private static int clamp(int value, int max) { return Math.max(0, Math.min(max, value)); }

    private static int[] position(Minecraft mc, LocalPlayer player, int width, int height) {
        if (!isCustom()) return autoPosition(mc, player, width, height);
        // User-dragged spot, kept fully on-screen. iconX is the left edge's offset from the screen
        // centre; iconY is the top edge's offset from the bottom edge.
        int x = clamp(width / 2 + LIConfig.CLIENT.iconX.get(), width - ICON_SIZE);
        // Height 240 and iconY -22 give y 218; a stored value outside the screen is pulled back in
        // by the clamp.
        int y = clamp(height + LIConfig.CLIENT.iconY.get(), height - ICON_SIZE);
        return new int[]{ x, y };
    }

    /** The automatic spot: right of the hotbar, past a left-handed player's occupied offhand slot or a
     *  right-handed player's hotbar attack indicator, and moved right of the carry mannequin when it
     *  would overlap it. Not clamped. */
    private static int[] autoPosition(Minecraft mc, LocalPlayer player, int width, int height) {
        int y = height - ICON_SIZE;             // bottom row, level with the hotbar
        // Left edge just past the hotbar: width 427 gives 213 + 91 = 304, then 306 after ICON_GAP.
        int x = width / 2 + HOTBAR_HALF_W;
        boolean leftHanded = player.getMainArm() == HumanoidArm.LEFT;
        // A left-handed player's offhand slot is drawn right of the hotbar.
        if (leftHanded && !player.getOffhandItem().isEmpty()) x += OFFHAND_W;
        // A right-handed player's hotbar attack indicator is drawn right of the hotbar.
        if (!leftHanded && mc.options.attackIndicator().get() == AttackIndicatorStatus.HOTBAR) x += ATTACK_INDICATOR_W + HOTBAR_GAP;
        x += ICON_GAP;
        int[] mannequin = LSOCompat.mannequinBounds(player, width, height);
        // Move right of the mannequin when the two boxes overlap.
        if (mannequin != null && overlaps(x, y, mannequin)) x = mannequin[0] + mannequin[2] + ICON_GAP;
        return new int[]{ x, y };
    }

    /** AABB overlap for the icon and the mannequin's {@code {x, y, w, h}} bounds. */
    private static boolean overlaps(int x, int y, int[] box) {
        // Strict comparisons, so boxes that merely touch at an edge don't count as overlapping.
        return x < box[0] + box[2] && x + ICON_SIZE > box[0]
                && y < box[1] + box[3] && y + ICON_SIZE > box[1];
    }

    /** Draws one bag at top-left {@code (x, y)}: the icon, the load percentage (fading out as
     *  {@code exact} rises), the carried/capacity fraction (fading in with {@code exact}) and, when
     *  {@code popups} is set, the change popups. */
    private static void drawBag(GuiGraphics g, Minecraft mc, LocalPlayer player, int x, int y, float exact, boolean popups) {
        int carried = ClientWeightState.get();
        // A negative synced value means none has arrived yet, so the load is computed locally.
        if (carried < 0) carried = CarryLoad.carriedWeight(player); // no synced value yet
        int capacity = CarryLoad.capacity(player);
        int percent = percent(carried, capacity);
        int color = loadColor(percent);
        double gs = mc.getWindow().getGuiScale();
        Font font = mc.font;
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        g.blit(TEXTURE, x, y, 0, ICON_U, ICON_V, ICON_SIZE, ICON_SIZE, TEX_W, TEX_H);
        // The % fades out as the exact weight fades in.
        if (carried > 0 && 1f - exact >= MIN_ALPHA)
            drawPercent(g, font, percent + "%", x, y, color, 1f - exact, gs);
        // Unlike the %, the fraction is also drawn when nothing is carried.
        if (exact >= MIN_ALPHA)
            drawFraction(g, font, carried, capacity, x, y, color, exact, gs);
        if (popups) drawPopups(g, font, x, y, gs);
        RenderSystem.disableBlend();
    }

    private static int percent(int carried, int capacity) {
        // A zero or negative capacity reads as 100%, which shows the full colour and avoids
        // dividing by zero.
        if (capacity <= 0) return FULL_PERCENT;
        // Long arithmetic avoids overflow; the result truncates, so 449 of 500 gives 89, which
        // stays below the 90% colour.
        return (int) (carried * 100L / capacity);
    }

    /** White below 50% — then stepped colours at 50%, 90% and 100% load. */
    private static int loadColor(int percent) {
        if (percent >= FULL_PERCENT) return FULL;
        if (percent >= NEAR_FULL_PERCENT) return NEAR_FULL;
        if (percent >= HALF_PERCENT) return HALF;
        return TEXT;
    }

    /** Eased [0,1] alpha: rises while the show-weight key is held, falls when released over
     *  FADE_SECONDS, smoothstep-curved. */
    private static float step(boolean show) {
        long now = System.nanoTime();
        // The first frame after clear() gets dt 0, so there is no jump from a stale timestamp.
        float dt = lastNanos == 0L ? 0f : (now - lastNanos) / 1e9f;
        lastNanos = now;
        // Long gaps are capped at 0.1 s, so one frame moves alpha by at most about 0.67.
        float step = Math.min(dt, 0.1f) / FADE_SECONDS;
        alpha = show ? Math.min(1f, alpha + step) : Math.max(0f, alpha - step);
        // Smoothstep easing: raw alpha 0.25 becomes about 0.16, and 0.5 stays 0.5.
        return alpha * alpha * (3f - 2f * alpha);
    }

    /** Rounds a GUI coordinate to the nearest physical pixel. */
    private static float snap(float value, double gs) {
        // At GUI scale 3, 10.5 becomes 31.5 physical pixels, rounds to 32 and returns about
        // 10.667.
        return (float) (Math.round(value * gs) / gs);
    }

    /** A scale (a whole number of physical pixels per GUI pixel, divided by the GUI scale) that fits
     *  {@code textPixels} into {@code maxSourcePixels}; 1 when it already fits. */
    private static float fitScale(int textPixels, int maxSourcePixels, double gs) {
        if (textPixels <= maxSourcePixels) return 1f;
        // A 24 px string in an 18 px slot: at scale 2, floor(1.5) = 1 gives 0.5; at scale 3,
        // floor(2.25) = 2 gives about 0.667.
        int maxPhysical = (int) Math.floor(gs * maxSourcePixels / textPixels);
        // When even one physical pixel per GUI pixel is too large, the text is drawn unscaled and
        // overflows the slot.
        return maxPhysical >= 1 ? (float) (maxPhysical / gs) : 1f;
    }

    /** An alpha byte in the top bits, floored at 4. */
    private static int alphaBits(float alpha) {
        // The vanilla font renderer treats an alpha byte below 4 as fully opaque, so the floor
        // keeps faint text faint instead of flashing solid.
        return Math.max(4, Math.round(alpha * 255f)) << 24;
    }

    /** Text with an outline: four outline-coloured copies one pixel out, then the coloured text itself. */
    private static void outlined(GuiGraphics g, Font font, String s, int x, int y, int color, float alpha) {
        int a = alphaBits(alpha);
        int shadow = a | OUTLINE;
        g.drawString(font, s, x + 1, y, shadow, false);
        g.drawString(font, s, x - 1, y, shadow, false);
        g.drawString(font, s, x, y + 1, shadow, false);
        g.drawString(font, s, x, y - 1, shadow, false);
        g.drawString(font, s, x, y, a | color, false);
    }

    /** The % centred horizontally on the icon at {@code NUMBER_CENTER_Y}, scaled to fit the slot width. */
    private static void drawPercent(GuiGraphics g, Font font, String s, int x, int y, int color, float alpha, double gs) {
        int fullWidth = font.width(s);
        float scale = fitScale(fullWidth, NUMBER_MAX_W, gs);
        float textX = snap(x + (ICON_SIZE - fullWidth * scale) / 2f, gs);
        float textY = snap(y + NUMBER_CENTER_Y - GLYPH_H * scale / 2f, gs);
        g.pose().pushPose();
        g.pose().translate(textX, textY, 0);
        g.pose().scale(scale, scale, 1f);
        outlined(g, font, s, 0, 0, color, alpha);
        g.pose().popPose();
    }

    /** The carried/capacity fraction centred on the icon: carried in the load colour, a white bar with a
     *  dark backing, then capacity in white. */
    private static void drawFraction(GuiGraphics g, Font font, int carried, int capacity, int x, int y,
            int color, float a, double gs) {
        String top = String.valueOf(carried);
        String bottom = String.valueOf(capacity);
        int w = Math.max(font.width(top), font.width(bottom));
        int lineY = 9;                                   // the bar's row, below the carried line
        int bottomY = lineY + 1 + FRACTION_LINE_GAP;     // the capacity line's top row
        int groupH = bottomY + GLYPH_H;                  // total height of the fraction
        float startX = snap(x + (ICON_SIZE - w) / 2f, gs);
        // The group is 9 + 1 + 2 + 7 = 19 tall, so its top sits at y + 10 - 9.5 before snapping.
        float startY = snap(y + FRACTION_CENTER_Y - groupH / 2f, gs);
        int border = alphaBits(a);
        g.pose().pushPose();
        g.pose().translate(startX, startY, 0);
        outlined(g, font, top, (w - font.width(top)) / 2, 0, color, a);
        // The dark backing extends one pixel past the white bar on every side.
        g.fill(-1, lineY - 1, w + 1, lineY + 2, border | 0x000000);
        g.fill(0, lineY, w, lineY + 1, border | 0xFFFFFF);
        outlined(g, font, bottom, (w - font.width(bottom)) / 2, bottomY, TEXT, a);
        g.pose().popPose();
    }

    /** Live-HUD-only: gains move down from above the icon, losses move up; each fades in, holds, then
     *  fades out over {@code POPUP_MILLIS}. Finished popups are removed in place. */
    private static void drawPopups(GuiGraphics g, Font font, int x, int y, double gs) {
        long now = Util.getMillis();
        Iterator<Popup> it = POPUPS.iterator();
        while (it.hasNext()) {
            Popup p = it.next();
            float t = (now - p.start) / (float) POPUP_MILLIS;
            // Removal goes through the iterator so the deque can be edited mid-loop.
            if (t >= 1f) { it.remove(); continue; }
            float e = t * t * (3f - 2f * t); // smoothstep
            boolean gain = p.amount > 0;
            float from = gain ? POPUP_START : POPUP_END;
            float to = gain ? POPUP_END : POPUP_START;
            float opacity;
            // Opacity ramps up over the first 15%, holds until 60%, then falls to 0; at t = 0.8 it
            // is 0.2 / 0.4 = 0.5.
            if (t < POPUP_FADE_IN) opacity = t / POPUP_FADE_IN;
            else if (t > POPUP_FADE_OUT) opacity = (1f - t) / (1f - POPUP_FADE_OUT);
            else opacity = 1f;
            // A popup skipped here stays queued and is drawn once its opacity rises.
            if (opacity < MIN_ALPHA) continue;
            // Negative amounts already carry their own minus sign.
            String s = (gain ? "+" : "") + p.amount;
            float textX = snap(x + (ICON_SIZE - font.width(s)) / 2f, gs);
            // Gains travel from 15 px above the icon's top to 3 px below it; losses travel the
            // reverse way.
            float textY = snap(y + from + (to - from) * e, gs);
            g.pose().pushPose();
            g.pose().translate(textX, textY, 0);
            outlined(g, font, s, 0, 0, gain ? GAIN : FULL, opacity);
            g.pose().popPose();
        }
    }
}
