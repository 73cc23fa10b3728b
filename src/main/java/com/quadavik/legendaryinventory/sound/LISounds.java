/*
 * Declares the mod's two inventory sounds, expand and collapse, in a deferred register for the
 * sound event registry. Each holder resolves only after the register has been attached to an event
 * bus and registration has run.
 */
package com.quadavik.legendaryinventory.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class LISounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(
            Registries.SOUND_EVENT,
            "legendaryinventory");

    /**
     * A variable-range event has a hearing distance that grows with the playback volume.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> INVENTORY_EXPAND = SOUNDS.register(
            "inventory_expand",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(
                    "legendaryinventory",
                    "inventory_expand")));

    public static final DeferredHolder<SoundEvent, SoundEvent> INVENTORY_COLLAPSE = SOUNDS.register(
            "inventory_collapse",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(
                    "legendaryinventory",
                    "inventory_collapse")));

    /**
     * The class has only static members, so it is never instantiated.
     */
    private LISounds() {
    }
}
