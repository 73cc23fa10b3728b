package com.quadavik.legendaryinventory;

import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.inventory.LIAttachments;
import com.quadavik.legendaryinventory.sound.LISounds;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point, constructed by the loader. It attaches the deferred registers to the mod bus
 * and registers both configs; everything else is wired by the {@code @EventBusSubscriber} classes.
 */
@Mod("legendaryinventory")
public final class LegendaryInventory {

    public static final Logger LOGGER = LoggerFactory.getLogger("legendaryinventory");

    public LegendaryInventory(IEventBus modBus, ModContainer container) {
        LISounds.SOUNDS.register(modBus);
        LIAttachments.ATTACHMENT_TYPES.register(modBus);
        container.registerConfig(ModConfig.Type.CLIENT, LIConfig.CLIENT_SPEC);
        container.registerConfig(ModConfig.Type.COMMON, LIConfig.COMMON_SPEC);
    }
}
