package com.quadavik.legendaryinventory.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The client config (how and where the weight bag is drawn) and the common config (sorting and the
 * weight rules, the same on both sides).
 */
public final class LIConfig {

    public enum WeightBarMode { ICON, OFF }

    public static final Client CLIENT;
    public static final ModConfigSpec CLIENT_SPEC;
    public static final Common COMMON;
    public static final ModConfigSpec COMMON_SPEC;

    static {
        Pair<Client, ModConfigSpec> client = new ModConfigSpec.Builder().configure(Client::new);
        CLIENT = client.getLeft();
        CLIENT_SPEC = client.getRight();
        Pair<Common, ModConfigSpec> common = new ModConfigSpec.Builder().configure(Common::new);
        COMMON = common.getLeft();
        COMMON_SPEC = common.getRight();
    }

    private LIConfig() {}

    public static final class Client {
        public final ModConfigSpec.EnumValue<WeightBarMode> weightBar;
        public final ModConfigSpec.BooleanValue iconMoved;
        public final ModConfigSpec.IntValue iconX;
        public final ModConfigSpec.IntValue iconY;

        private Client(ModConfigSpec.Builder builder) {
            weightBar = builder.comment("How the carried weight is shown: ICON (the bag beside the hotbar) or OFF")
                    .defineEnum("weightBar", WeightBarMode.ICON);
            iconMoved = builder.comment("Whether the bag was dragged away from its automatic spot")
                    .define("iconMoved", false);
            // A dragged bag is stored as offsets, so it keeps its place when the GUI size changes:
            // iconX 87 on a 427 wide screen puts the left edge at 213 + 87 = 300.
            iconX = builder.comment("The dragged bag's left edge, from the screen's horizontal centre")
                    .defineInRange("iconX", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            iconY = builder.comment("The dragged bag's top edge, from the screen's bottom edge")
                    .defineInRange("iconY", -22, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
    }

    public static final class Common {
        public final ModConfigSpec.BooleanValue sortEnabled;
        public final ModConfigSpec.IntValue capacity;
        public final ModConfigSpec.IntValue defaultWeight;
        public final ModConfigSpec.ConfigValue<List<? extends String>> itemWeights;

        private Common(ModConfigSpec.Builder builder) {
            sortEnabled = builder.comment("Whether players may sort their inventory and open containers")
                    .define("sortEnabled", true);
            capacity = builder.comment("The weight a player carries before being overloaded")
                    .defineInRange("capacity", 1000, 0, Integer.MAX_VALUE);
            defaultWeight = builder.comment("The weight of one item that itemWeights does not list")
                    .defineInRange("defaultWeight", 1, 0, Integer.MAX_VALUE);
            // One entry per item: "minecraft:iron_ingot=2" makes a stack of 64 ingots weigh 128.
            itemWeights = builder.comment("Per-item weights, as \"namespace:item=weight\"")
                    .defineListAllowEmpty("itemWeights", List.of("minecraft:iron_ingot=2", "minecraft:diamond_sword=8"),
                            () -> "minecraft:stone=1", entry -> entry instanceof String);
        }
    }
}
