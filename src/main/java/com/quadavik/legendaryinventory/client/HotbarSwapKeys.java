package com.quadavik.legendaryinventory.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/**
 * Vanilla's number-key hotbar swap ({@code options.keyHotbarSlots}) for slots accepted by
 * {@link AugmentedScreens#isReal}, sent as a {@code ClickType.SWAP} click.
 */
public final class HotbarSwapKeys {

    private HotbarSwapKeys() {}

    /**
     * Sends a {@code ClickType.SWAP} click if one of {@code options.keyHotbarSlots} matches
     * {@code keyCode}/{@code scanCode} while a real, non-empty slot is hovered and nothing is carried.
     * Returns true if handled, false if not.
     */
    public static boolean handle(AbstractContainerScreen<?> screen, int keyCode, int scanCode) {
        Minecraft mc = Minecraft.getInstance();
        // A click cannot be sent without both a player and a game mode.
        if (mc.player == null || mc.gameMode == null) return false;
        Slot hovered = screen.getSlotUnderMouse();
        if (hovered == null || !AugmentedScreens.isReal(screen.getMenu(), hovered)) return false;
        // Returns false for an empty slot or a carried stack, so the key falls through to other
        // handling.
        if (!hovered.hasItem() || !screen.getMenu().getCarried().isEmpty()) return false;
        KeyMapping[] keys = mc.options.keyHotbarSlots;
        // The first matching key wins, and its index is sent as the SWAP button, naming the hotbar
        // slot.
        for (int hotbarSlot = 0; hotbarSlot < keys.length; hotbarSlot++) {
            if (keys[hotbarSlot].matches(keyCode, scanCode)) {
                mc.gameMode.handleInventoryMouseClick(
                        screen.getMenu().containerId, hovered.index, hotbarSlot, ClickType.SWAP, mc.player);
                // Swallow the character event that follows this key press.
                suppressNextChar = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Set by {@link #handle} or {@link #suppressNextChar()}, consumed (and cleared) by
     * {@link #consumeSuppressedChar}.
     */
    private static boolean suppressNextChar = false;

    /** See {@link #suppressNextChar}. Consumes and clears the flag in one step. */
    public static boolean consumeSuppressedChar() {
        // Read-and-clear, so each set suppresses at most one character event.
        boolean was = suppressNextChar;
        suppressNextChar = false;
        return was;
    }

    /** Marks the next character event to be suppressed. */
    public static void suppressNextChar() {
        suppressNextChar = true;
    }
}
