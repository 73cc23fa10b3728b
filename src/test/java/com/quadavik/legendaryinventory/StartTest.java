/*
 * Checks that starting the host constructs the mod with everything it registers in place. It also
 * checks that the mixin plugin applies compat mixins only while their mod is loaded.
 */
package com.quadavik.legendaryinventory;

import static org.junit.jupiter.api.Assertions.*;

import com.quadavik.legendaryinventory.client.LIKeys;
import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.inventory.LIAttachments;
import com.quadavik.legendaryinventory.mixin.LIMixinPlugin;
import com.quadavik.legendaryinventory.net.*;
import com.quadavik.legendaryinventory.sound.LISounds;

import host.StandInHost;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class StartTest {

    /** The host constructs the mod: everything it registers is in place, and the HUD shows the bag. */
    @Test
    void hostStartsTheMod() {
        StandInHost host = StandInHost.start();
        assertNotNull(LISounds.INVENTORY_EXPAND.get());
        assertNotNull(LIAttachments.EXTENDED.get());
        // The configs register client first, so index 1 is the COMMON one.
        assertEquals(List.of(ModConfig.Type.CLIENT, ModConfig.Type.COMMON),
                StandInHost.CONTAINER.configs.stream().map(ModConfig::getType).toList());
        assertSame(LIConfig.COMMON_SPEC, StandInHost.CONTAINER.configs.get(1).getSpec());
        // Sort and scroll payloads go client to server, and mirror and weight payloads go server
        // to client.
        assertTrue(PayloadRegistrar.TO_SERVER.keySet().containsAll(List.of(SortPacket.TYPE, ScrollPacket.TYPE)));
        assertTrue(PayloadRegistrar.TO_CLIENT.keySet().containsAll(List.of(MirrorPacket.TYPE, WeightPacket.TYPE)));
        assertEquals(List.of(LIKeys.SHOW_WEIGHT, LIKeys.EXPAND), StandInHost.KEYS.mappings);
        // The HUD's first layer is the weight icon.
        assertEquals(ResourceLocation.fromNamespaceAndPath("legendaryinventory", "weight_icon"),
                StandInHost.LAYERS.layers.get(0).getKey());

        // 64 stone of capacity 1000, synced by the first tick: the bag and "6%".
        host.login().getInventory().add(new ItemStack(Items.STONE, 64));
        host.tick();
        GuiGraphics g = host.renderHud();
        assertTrue(g.drawn.stream().anyMatch(d -> d.kind().equals("blit")
                && d.what().toString().equals("legendaryinventory:textures/gui/weight_bar.png")));
        // 64 of a capacity of 1000 is 6.4%, shown as the whole percent 6%.
        assertTrue(g.drawn.stream().anyMatch(d -> d.kind().equals("text") && d.what().equals("6%")));
    }

    /** Compat mixins apply only while their mod is loaded; the others always apply. */
    @Test
    void compatMixinsFollowLoadedMods() {
        LIMixinPlugin plugin = new LIMixinPlugin();
        String ae2 = "com.quadavik.legendaryinventory.mixin.compat.AE2StorageMenuMixin";
        // Until ae2 is listed as loaded, the AE2 mixin is refused.
        assertFalse(plugin.shouldApplyMixin("appeng.menu.me.common.MEStorageMenu", ae2));
        // LOADED_MODS is static, so ae2 stays listed for later tests.
        StandInHost.LOADED_MODS.add("ae2");
        assertTrue(plugin.shouldApplyMixin("appeng.menu.me.common.MEStorageMenu", ae2));
        // SlotMixin, which is not a compat mixin, applies without ae2 or any other mod.
        assertTrue(plugin.shouldApplyMixin("net.minecraft.world.inventory.Slot", "com.quadavik.legendaryinventory.mixin.SlotMixin"));
    }
}
