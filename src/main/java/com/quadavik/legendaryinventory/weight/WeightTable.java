package com.quadavik.legendaryinventory.weight;

import com.quadavik.legendaryinventory.LegendaryInventory;
import com.quadavik.legendaryinventory.config.LIConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;

/**
 * Per-item weights from the COMMON config's {@code itemWeights} ("namespace:item=weight"), rebuilt
 * whenever that config loads or reloads; items without an entry weigh {@code defaultWeight}.
 */
@EventBusSubscriber(modid = "legendaryinventory", bus = EventBusSubscriber.Bus.MOD)
public final class WeightTable {

    // Replaced whole on each rebuild, so readers on other threads never see a half-built table.
    private static volatile Map<ResourceLocation, Integer> weights = Map.of();
    private static volatile boolean ready;

    private WeightTable() {}

    @SubscribeEvent
    public static void onLoading(ModConfigEvent.Loading event) { rebuild(event); }

    @SubscribeEvent
    public static void onReloading(ModConfigEvent.Reloading event) { rebuild(event); }

    public static boolean isReady() { return ready; }

    public static int weight(ItemStack stack) {
        Integer weight = weights.get(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        return weight != null ? weight : LIConfig.COMMON.defaultWeight.get();
    }

    private static void rebuild(ModConfigEvent event) {
        if (event.getConfig().getSpec() != LIConfig.COMMON_SPEC) return;
        Map<ResourceLocation, Integer> map = new HashMap<>();
        for (String entry : LIConfig.COMMON.itemWeights.get()) {
            // "minecraft:iron_ingot=4" is kept; "iron_ingot=4" reads as minecraft:iron_ingot;
            // "minecraft:iron_ingot", "a=b=1", "Bad Id=1", "minecraft:stone=x" and "minecraft:stone=-1"
            // are skipped. Ids are not checked against the item registry: the COMMON config loads
            // before registration, and an id no item has simply never matches.
            String[] parts = entry.split("=", -1);
            ResourceLocation id = parts.length == 2 ? ResourceLocation.tryParse(parts[0].trim()) : null;
            int weight = id == null ? -1 : parseWeight(parts[1].trim());
            if (weight < 0) {
                LegendaryInventory.LOGGER.warn("Ignoring item weight entry '{}', expected namespace:item=weight", entry);
                continue;
            }
            map.put(id, weight); // a repeated id: the last entry wins
        }
        weights = Map.copyOf(map);
        ready = true;
    }

    /** The weight, or -1 when {@code text} is no integer. */
    private static int parseWeight(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
