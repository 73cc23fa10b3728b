/*
 * When the side panel of this screen is expanded, this filters the stream of JEI clickable areas
 * that the handler lookup returns for a container screen. It keeps only rectangles that lie fully
 * outside the covered box, which spans from the left edge to the panel width horizontally and
 * covers the cover band vertically.
 */
package com.quadavik.legendaryinventory.mixin.client.compat;

import com.quadavik.legendaryinventory.client.InventoryExpansion;

import java.util.stream.Stream;

import mezz.jei.api.gui.handlers.IGuiClickableArea;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.Rect2i;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Drops JEI clickable areas covered by the expanded side panel. Pseudo, the target only exists when
 * JEI is installed.
 */
@Pseudo
@Mixin(targets = "mezz.jei.library.gui.GuiContainerHandlers", remap = false)
public abstract class JeiClickableAreaMixin {

    /**
     * With require = 0, a missing target method does not fail the mixin.
     */
    @Inject(method = "getGuiClickableArea", at = @At("RETURN"), cancellable = true, require = 0)
    private void legendaryinventory$hideCovered(AbstractContainerScreen<?> screen, double guiMouseX,
            double guiMouseY, CallbackInfoReturnable<Stream<IGuiClickableArea>> cir) {
        if (!InventoryExpansion.isExpanded(screen)) {
            return;
        }
        // covered region: x in [0, panelWidth), y in [coverTop, coverTop + coverHeight)
        int top = InventoryExpansion.coverTop();
        int bottom = top + InventoryExpansion.coverHeight();
        int right = InventoryExpansion.panelWidth();
        // Stream filtering is lazy, so this test runs only when JEI consumes the returned stream.
        cir.setReturnValue(cir.getReturnValue().filter(area -> {
            Rect2i r = area.getArea();
            // Edges that only touch count as outside. With panelWidth 80, an area at x 80 is kept,
            // while an area at x 70 with width 20 inside the vertical band is dropped.
            return r.getX() >= right || r.getX() + r.getWidth() <= 0
                    || r.getY() >= bottom || r.getY() + r.getHeight() <= top;
        }));
    }
}
