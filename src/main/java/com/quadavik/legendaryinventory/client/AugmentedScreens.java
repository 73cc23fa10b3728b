package com.quadavik.legendaryinventory.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.quadavik.legendaryinventory.compat.AE2Compat;
import com.quadavik.legendaryinventory.compat.InventoryExpansionCompat;
import com.quadavik.legendaryinventory.menu.CoveredSlots;
import com.quadavik.legendaryinventory.menu.LISlot;
import com.quadavik.legendaryinventory.menu.ScrollContext;
import com.quadavik.legendaryinventory.menu.ScrollRegistry;
import com.quadavik.legendaryinventory.net.LINet;
import com.quadavik.legendaryinventory.net.ScrollPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * The client side of the scrolling window. A container screen is augmented when its menu has a
 * {@link ScrollContext} and it is not an AE2 screen: it gets the sort button, the scroll bar, the
 * wheel, the hotbar number keys and, on the inventory screen, the expand panel. The bag drag of
 * {@link WeightIconOverlay} works on every container screen.
 */
@EventBusSubscriber(modid = "legendaryinventory", value = Dist.CLIENT)
public final class AugmentedScreens {

    private AugmentedScreens() {}

    public static boolean isAugmented(Screen screen) {
        return context(screen) != null;
    }

    /** A slot the player can see and use: active and not hidden under the panel. */
    public static boolean isReal(AbstractContainerMenu menu, Slot slot) {
        return slot.isActive() && !CoveredSlots.isHidden(slot);
    }

    /** The scroll context of an augmented screen, else null. */
    private static ScrollContext context(Screen screen) {
        return screen instanceof AbstractContainerScreen<?> s && !AE2Compat.isAE2Screen(screen)
                ? ScrollRegistry.get(s.getMenu()) : null;
    }

    /** {left, top, right, bottom} on screen of the active window slots (the rows shown now), or null
     *  when none is active. The inventory gives {8, 84, 168, 136} from the gui corner, or top -24
     *  while expanded. */
    static int[] rows(AbstractContainerScreen<?> screen) {
        int[] box = null;
        for (Slot slot : screen.getMenu().slots) {
            if (!(slot instanceof LISlot) || !slot.isActive()) continue;
            int x = screen.getGuiLeft() + slot.x, y = screen.getGuiTop() + slot.y;
            if (box == null) box = new int[]{x, y, x + 16, y + 16};
            box[0] = Math.min(box[0], x);
            box[1] = Math.min(box[1], y);
            box[2] = Math.max(box[2], x + 16);
            box[3] = Math.max(box[3], y + 16);
        }
        return box;
    }

    /** Whether gui-relative {@code (x, y)} lies under the panel. */
    private static boolean underPanel(int x, int y) {
        return x >= 0 && x < InventoryExpansion.panelWidth() && y >= InventoryExpansion.coverTop()
                && y < InventoryExpansion.coverTop() + InventoryExpansion.coverHeight();
    }

    @SubscribeEvent
    public static void onLoggingIn(ClientPlayerNetworkEvent.LoggingIn event) {
        ScrollRegistry.attach(event.getPlayer().inventoryMenu, event.getPlayer());
    }

    @SubscribeEvent
    public static void onClone(ClientPlayerNetworkEvent.Clone event) {
        // getPlayer() is the new player, with a new inventory menu.
        ScrollRegistry.attach(event.getPlayer().inventoryMenu, event.getPlayer());
    }

    @SubscribeEvent
    public static void onInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen) || AE2Compat.isAE2Screen(screen)) return;
        AbstractContainerMenu menu = screen.getMenu();
        // The player's inventory menu (id 0) was attached on logging in.
        if (menu.containerId != 0) ScrollRegistry.attach(menu, Minecraft.getInstance().player);
        ScrollContext context = ScrollRegistry.get(menu);
        if (context == null) return;
        if (screen instanceof InventoryScreen)
            for (Slot slot : menu.slots)
                if (!(slot instanceof LISlot) && underPanel(slot.x, slot.y)) CoveredSlots.cover(slot, context);
        event.addListener(new ContainerSortButton(screen));
    }

    @SubscribeEvent
    public static void onBackground(ContainerScreenEvent.Render.Background event) {
        AbstractContainerScreen<?> screen = event.getContainerScreen();
        boolean augmented = isAugmented(screen);
        // At the start of the frame, so the first frame after the slide already draws its end.
        if (augmented) ExpandAnimator.tick(screen);
        // The recipe-book button (gui 104, 61) lies under the open panel: like the covered slots, it
        // must not take the clicks meant for the extra slots while the panel is open.
        if (screen instanceof InventoryScreen)
            for (GuiEventListener child : screen.children())
                if (child instanceof ImageButton button
                        && underPanel(button.getX() - screen.getGuiLeft(), button.getY() - screen.getGuiTop()))
                    button.visible = !InventoryExpansion.isExpanded(screen);
        // The open panel, once the slide has ended; ExpandAnimator draws it while it slides.
        if (!augmented || !InventoryExpansion.isExpanded(screen) || ExpandAnimator.animating(screen)) return;
        GuiGraphics g = event.getGuiGraphics();
        InventoryExpansion.drawCover(g, screen);
        // The frames of the extra slots, drawn one pixel up and left of the item position.
        for (Slot slot : screen.getMenu().slots)
            if (slot instanceof LISlot li && li.isExtra())
                g.blit(ExpandAnimator.SLOT_TEXTURE, screen.getGuiLeft() + slot.x - 1, screen.getGuiTop() + slot.y - 1,
                        ExpandAnimator.SLOT_U, ExpandAnimator.SLOT_V, ExpandAnimator.SLOT, ExpandAnimator.SLOT);
    }

    @SubscribeEvent
    public static void onRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        GuiGraphics g = event.getGuiGraphics();
        ScrollContext context = context(screen);
        if (context != null) {
            // Draws the sliding panel, and the bar with it, only while the slide runs.
            ExpandAnimator.render(g, Minecraft.getInstance().font, screen, context);
            if (!ExpandAnimator.animating(screen)) InventoryScrollBar.render(g, screen);
        }
        WeightIconOverlay.renderMove(g, screen);
    }

    @SubscribeEvent
    public static void onScroll(ScreenEvent.MouseScrolled.Pre event) {
        ScrollContext context = context(event.getScreen());
        if (context == null) return;
        // A hovered Inventory Expansion item keeps the wheel for its own storage.
        Slot hovered = ((AbstractContainerScreen<?>) event.getScreen()).getSlotUnderMouse();
        if (hovered != null && InventoryExpansionCompat.claimsWheel(hovered.getItem())) return;
        // One row per notch, whatever the delta's size: wheel up (+1) moves one row up.
        int step = (int) Math.signum(event.getScrollDeltaY());
        if (step == 0) return;
        context.setScrollRow(context.getScrollRow() - step);
        LINet.toServer(new ScrollPacket(context.getScrollRow(), context.isExpanded()));
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)
                || !WeightIconOverlay.active()
                || !WeightIconOverlay.isOver(screen, event.getMouseX(), event.getMouseY())) return;
        if (event.getButton() == InputConstants.MOUSE_BUTTON_LEFT) WeightIconOverlay.startMove(screen);
        else if (event.getButton() == InputConstants.MOUSE_BUTTON_RIGHT) WeightIconOverlay.resetPosition();
        else return;
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onMouseDragged(ScreenEvent.MouseDragged.Pre event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?> screen && WeightIconOverlay.isMoving(screen)) {
            WeightIconOverlay.mouseMoved(screen, event.getMouseX(), event.getMouseY());
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?> screen && WeightIconOverlay.isMoving(screen)
                && event.getButton() == InputConstants.MOUSE_BUTTON_LEFT) {
            WeightIconOverlay.finishMove(true);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        // A key with no char after it (Ctrl+R) must not leave the flag set to eat a later letter.
        HotbarSwapKeys.consumeSuppressedChar();
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        int key = event.getKeyCode(), scan = event.getScanCode();
        if (key == InputConstants.KEY_ESCAPE && WeightIconOverlay.isMoving(screen)) {
            // Escape drops the drag instead of closing the screen.
            WeightIconOverlay.cancelMove();
            event.setCanceled(true);
            return;
        }
        if (isAugmented(screen) && HotbarSwapKeys.handle(screen, key, scan)) event.setCanceled(true);
    }

    /** Post comes only when the screen did not take the key: R typed in the recipe book's search box
     *  stays a letter. */
    @SubscribeEvent
    public static void onKeyPressedPost(ScreenEvent.KeyPressed.Post event) {
        // EXPAND only on the inventory screen: elsewhere its letter stays free to type (an anvil's name).
        if (event.getScreen() instanceof InventoryScreen screen && isAugmented(screen)
                && LIKeys.EXPAND.matches(event.getKeyCode(), event.getScanCode())) {
            InventoryExpansion.toggle(screen);
            HotbarSwapKeys.suppressNextChar();
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onCharTyped(ScreenEvent.CharacterTyped.Pre event) {
        if (isAugmented(event.getScreen()) && HotbarSwapKeys.consumeSuppressedChar()) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onClosing(ScreenEvent.Closing event) {
        ExpandAnimator.reset();
        WeightIconOverlay.cancelMove();
    }
}
