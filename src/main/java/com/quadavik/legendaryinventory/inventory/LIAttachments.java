package com.quadavik.legendaryinventory.inventory;

import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class LIAttachments {
    /**
     * The holder below resolves only after this register is attached to the mod event bus.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(
            NeoForgeRegistries.Keys.ATTACHMENT_TYPES,
            "legendaryinventory");

    /** Each player's extended rows, created empty on first access, saved with the player and kept on death. */
    public static final Supplier<AttachmentType<ExtendedInventory>> EXTENDED = ATTACHMENT_TYPES.register(
            "extended",
            () -> AttachmentType.serializable(ExtendedInventory::new).copyOnDeath().build());

    private LIAttachments() {}

    public static ExtendedInventory extended(Player player) {
        return player.getData(EXTENDED);
    }
}
