/*
 * When a living entity looks for ammunition for a projectile weapon and none was found, gives a
 * player a matching stack from the extended inventory. The handler runs at high priority, takes
 * the weapon's supported-projectile predicate and asks ExtendedAccess for a slot index, where a
 * negative index means no match. The stack from that slot becomes the event's projectile, and on
 * the server the slot is marked changed.
 */
package com.quadavik.legendaryinventory.event;

import com.quadavik.legendaryinventory.inventory.ExtendedAccess;
import com.quadavik.legendaryinventory.inventory.ExtendedInventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingGetProjectileEvent;

@EventBusSubscriber(modid = "legendaryinventory")
public final class ProjectileEvents {

    private ProjectileEvents() {}

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onGetProjectile(final LivingGetProjectileEvent event) {
        //Leave an already found projectile alone; only players draw from the extended inventory.
        if (!event.getProjectileItemStack().isEmpty() || !(event.getEntity() instanceof Player player))
            return;
        final ItemStack weaponStack = event.getProjectileWeaponItemStack();
        if (!(weaponStack.getItem() instanceof ProjectileWeaponItem weapon))
            return;
        final ExtendedInventory ext = ExtendedAccess.of(player);
        if (ext == null)
            return;
        // The predicate comes from the weapon stack itself, so it reflects what this particular
        // weapon accepts.
        final int slot = ExtendedAccess.findMatching(ext, weapon.getAllSupportedProjectiles(weaponStack));
        if (slot < 0)
            return;
        event.setProjectileItemStack(ext.getStackInSlot(slot));
        if (!player.level().isClientSide())
            ext.markChanged(slot);
    }
}
