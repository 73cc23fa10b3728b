package com.quadavik.legendaryinventory.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/** The mod's key mappings, listed under their own category in the controls screen. */
@EventBusSubscriber(modid = "legendaryinventory", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class LIKeys {

    private static final String CATEGORY = "key.categories.legendaryinventory";

    /** Held: the HUD bag fades in the exact carried/capacity weight. */
    public static final KeyMapping SHOW_WEIGHT =
            new KeyMapping("key.legendaryinventory.show_weight", InputConstants.KEY_LALT, CATEGORY);
    /** Pressed on the inventory screen: slides the extra rows out, or back in. */
    public static final KeyMapping EXPAND =
            new KeyMapping("key.legendaryinventory.expand", InputConstants.KEY_R, CATEGORY);

    private LIKeys() {}

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(SHOW_WEIGHT);
        event.register(EXPAND);
    }
}
