package com.quadavik.legendaryinventory.client;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.InventoryMenu;

/**
 * The small sort button at the right just above the top visible row: the main rows' top while
 * collapsed, the extra rows' top while expanded. A press sorts the rows by name, or by weight with
 * Shift held, and on any menu but the player's own also the open container.
 */
public final class ContainerSortButton extends Button {

    private static final int SIZE = 10;
    private static final long POP_MILLIS = 150L;

    private final AbstractContainerScreen<?> screen;
    // The moment the pop starts; MIN_VALUE (none pending) draws the button at full size.
    private long popStart = Long.MIN_VALUE;

    ContainerSortButton(AbstractContainerScreen<?> screen) {
        super(0, 0, SIZE, SIZE, Component.literal("S"),
                button -> SortAction.send(Screen.hasShiftDown(), true, !(screen.getMenu() instanceof InventoryMenu)),
                DEFAULT_NARRATION);
        this.screen = screen;
        place();
    }

    /** Makes the sort button of {@code screen} pop (scale in from nothing) from {@code millis} on
     *  ({@link Util#getMillis()} time); before then it is not drawn. */
    public static void popAt(AbstractContainerScreen<?> screen, long millis) {
        for (GuiEventListener child : screen.children())
            if (child instanceof ContainerSortButton button) button.popStart = millis;
    }

    /** Follows the rows each frame: they move when the panel opens or closes. */
    private void place() {
        int[] rows = AugmentedScreens.rows(screen);
        // 1 px clear of the top row's slot frame: main rows at y 84 put the button at 73..83.
        if (rows != null) setPosition(rows[2] - SIZE, rows[1] - SIZE - 1);
    }

    @Override
    protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        place();
        float t = popStart == Long.MIN_VALUE ? 1.0F
                : Math.max(0.0F, Math.min(1.0F, (Util.getMillis() - popStart) / (float) POP_MILLIS));
        // Smoothstep, 3t² - 2t³: 75 ms into the pop the button is drawn at half size.
        float scale = t * t * (3.0F - 2.0F * t);
        if (scale <= 0.0F) return;
        float cx = getX() + SIZE / 2.0F;
        float cy = getY() + SIZE / 2.0F;
        // Scales about the button's centre.
        g.pose().pushPose();
        g.pose().translate(cx, cy, 0.0F);
        g.pose().scale(scale, scale, 1.0F);
        g.pose().translate(-cx, -cy, 0.0F);
        super.renderWidget(g, mouseX, mouseY, partialTick);
        g.pose().popPose();
    }
}
