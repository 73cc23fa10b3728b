package com.quadavik.legendaryinventory.mixin;

import java.util.UUID;

import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the item entity's target field. */
@Mixin(ItemEntity.class)
public interface ItemEntityAccessor {

    /** The item entity's target UUID, may be null. */
    @Accessor("target")
    UUID legendaryinventory$getTarget();
}
