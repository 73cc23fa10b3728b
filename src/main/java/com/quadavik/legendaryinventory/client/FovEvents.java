package com.quadavik.legendaryinventory.client;

import com.quadavik.legendaryinventory.event.WeightEvents;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;

/**
 * Compensates the player's field of view for the {@link WeightEvents#OVERLOAD_ID} speed modifier,
 * so being overloaded does not narrow the view.
 *
 * Vanilla scales the field of view with the player's current speed:
 * {@code factor = (speed / walkingSpeed + 1) / 2}. This handler computes that factor with and
 * without the overload modifier and adds the difference to the new FOV modifier, scaled by the
 * player's FOV effect setting.
 */
@EventBusSubscriber(modid = "legendaryinventory", value = Dist.CLIENT)
public final class FovEvents {

    private FovEvents() {}

    @SubscribeEvent
    public static void onComputeFov(ComputeFovModifierEvent event) {
        Player player = event.getPlayer();
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed == null) return;
        AttributeModifier mod = speed.getModifier(WeightEvents.OVERLOAD_ID);
        // No Overload modifier -> no correction needed.
        if (mod == null || mod.amount() == 0.0) return;

        double base = player.getAbilities().getWalkingSpeed();
        if (base <= 0.0) return;

        // The speed the player would have without the overload modifier.
        double denominator = 1.0 + mod.amount();
        double withMod = speed.getValue();
        // Near amount -1 the division would blow up, so the plain walking speed is used instead.
        double withoutMod = denominator > 0.0001 ? withMod / denominator : base;
        double factorWith = (withMod / base + 1.0) / 2.0;
        double factorWithout = (withoutMod / base + 1.0) / 2.0;
        // A total speed wipe: skip rather than divide by 0.
        if (factorWith <= 0.0) return;

        double scale = Minecraft.getInstance().options.fovEffectScale().get();
        // With base 0.1, withMod 0.07 and withoutMod 0.1, the factors are 0.85 and 1.0. The ratio
        // minus 1 is about 0.176, which is added to the modifier times the FOV effect scale.
        double correction = scale * event.getFovModifier() * (factorWithout / factorWith - 1.0);
        event.setNewFovModifier((float) (event.getNewFovModifier() + correction));
    }
}
