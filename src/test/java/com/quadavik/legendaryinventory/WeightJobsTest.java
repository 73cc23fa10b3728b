/*
 * Checks the mod's weight handling through StandInHost: the overload speed modifier and the FOV
 * correction for it, the synced client weight and HUD popups, pickups funnelled into the extended
 * rows, a resync after a backpack save, weight entries read from config, and what counts as
 * carried. start boots the host once and points Util's clock at ms, so a test moves time by adding
 * to ms. Each test logs in a fresh player. tick runs the server tick and posts each listed
 * player's tick event, and the test then reads the state back.
 */
package com.quadavik.legendaryinventory;

import static org.junit.jupiter.api.Assertions.*;

import com.quadavik.legendaryinventory.client.ClientWeightState;
import com.quadavik.legendaryinventory.compat.BackpackedCompat;
import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.event.WeightEvents;
import com.quadavik.legendaryinventory.inventory.*;
import com.quadavik.legendaryinventory.net.WeightPacket;
import com.quadavik.legendaryinventory.weight.*;
import host.StandInHost;
import java.util.*;
import net.minecraft.Util;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.junit.jupiter.api.*;

class WeightJobsTest {
    static StandInHost host;
    /**
     * Milliseconds seen by Util.getMillis, which start turns into nanoseconds for Util.timeSource.
     * All tests share it, and in this class it is only ever increased.
     */
    static long ms = 10_000;

    @BeforeAll
    static void start() { host = StandInHost.start(); Util.timeSource = () -> ms * 1_000_000; }

    static ServerPlayer login() { // a new session: no client weight, no popups
        // Clearing PLAYERS means tick no longer runs players from earlier tests.
        StandInHost.PLAYERS.clear();
        post(new ClientPlayerNetworkEvent.LoggingOut(null, host.client()));
        return host.login();
    }

    static <E extends net.neoforged.bus.api.Event> E post(E e) { return net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(e); }

    static ServerPlayer loaded(int stone) {
        ServerPlayer p = login();
        p.getInventory().add(new ItemStack(Items.STONE, stone));
        host.tick();
        return p;
    }

    static void put(Player p, int slot, Item i, int n) { p.getInventory().setItem(slot, new ItemStack(i, n)); }

    static AttributeModifier overload(Player p) { return p.getAttribute(Attributes.MOVEMENT_SPEED).getModifier(WeightEvents.OVERLOAD_ID); }

    /**
     * Collects, in draw order and without repeats, the text in one HUD frame that is wholly a
     * signed integer.
     */
    static List<String> popups() {
        return host.renderHud().drawn.stream().filter(d -> d.kind().equals("text"))
                .map(d -> (String) d.what()).filter(s -> s.matches("[+-]\\d+")).distinct().toList();
    }

    static ItemEntity drop(Player p, int n) { return new ItemEntity(p.level(), 0, 0, 0, new ItemStack(Items.STONE, n)); }

    @Test
    void overloadOnPastCapacityOffAtIt() {
        ServerPlayer p = loaded(1024);
        // 1024 stones weigh 1024, which is past capacity and gives -0.3 on total movement speed.
        assertEquals(new AttributeModifier(WeightEvents.OVERLOAD_ID, -0.3, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL), overload(p));
        assertEquals(1024, ClientWeightState.get());
        ServerPlayer n = new ServerPlayer(StandInHost.SERVER); // respawned: the old id, the same load
        n.setId(p.getId());
        n.getInventory().add(new ItemStack(Items.STONE, 1024));
        // n is not in PLAYERS, so its tick is posted by hand. A respawn plus one tick is enough to
        // put the modifier on the new player.
        post(new PlayerEvent.PlayerRespawnEvent(n, false));
        post(new PlayerTickEvent.Post(n));
        assertNotNull(overload(n));
        p.getInventory().getItem(0).shrink(24); // eaten in place: 15 * 64 + 40 = 1000, not over
        host.tick();
        // At exactly 1000 the modifier is removed, and the client weight follows the stack that
        // was shrunk in place.
        assertNull(overload(p));
        assertEquals(1000, ClientWeightState.get());
    }

    @Test
    void fovCompensatesOverload() {
        AttributeModifier mod = overload(loaded(1024));
        AttributeInstance speed = host.client().getAttribute(Attributes.MOVEMENT_SPEED);
        speed.addOrUpdateTransientModifier(mod); // the attribute sync
        // The 0.85 needs a speed of 0.07, which is the 0.1 base cut by 30%: 0.07 / 0.1 + 1 = 1.7,
        // halved.
        float vanilla = (float) (speed.getValue() / 0.1 + 1) / 2; // 0.85
        // With the synced modifier the FOV factor returns to 1. A player without the modifier
        // keeps the factor it was given.
        assertEquals(1f, post(new ComputeFovModifierEvent(host.client(), vanilla)).getNewFovModifier(), 1e-4);
        assertEquals(0.85f, post(new ComputeFovModifierEvent(new LocalPlayer(), 0.85f)).getNewFovModifier());
    }

    @Test
    void popupsFromSyncedChanges() {
        ServerPlayer p = loaded(30); // seeds, pops nothing
        put(p, 0, Items.STONE, 50);
        host.tick();
        ms += 100;
        put(p, 0, Items.STONE, 55); // same sign within 250 ms: merged
        host.tick();
        ms += 400;
        // 30 to 50 to 55 are two gains 100 ms apart. They merge into one +25, which is still drawn
        // 500 ms after the first.
        assertEquals(List.of("+25"), popups());
        // Down 45 is the opposite sign, so it starts a new popup instead of merging.
        put(p, 0, Items.STONE, 10);
        host.tick();
        ms += 500; // the gain is over, the loss half way
        assertEquals(List.of("-45"), popups());
    }

    @Test
    void backpackedFunnel() {
        ServerPlayer p = login();
        for (int i = 0; i < 36; i++) p.getInventory().setItem(i, new ItemStack(Items.DIRT, 64));
        ItemEntity e = drop(p, 20);
        assertTrue(BackpackedCompat.funnelPickup(p, e, p.getUUID())); // main full: into the rows
        ExtendedInventory rows = LIAttachments.extended(p);
        assertEquals(20, rows.getStackInSlot(0).getCount());
        // Rows 1 to 80 are now full, so only slot 0, holding 20, has room, and that room is 44.
        for (int i = 1; i < 81; i++) rows.setStackInSlot(i, new ItemStack(Items.DIRT, 64));
        assertFalse(BackpackedCompat.funnelPickup(p, e = drop(p, 50), null)); // room for 44
        // The 44 that fit are taken even though false is returned: 50 - 44 = 6 stay on the entity
        // and slot 0 holds 64.
        assertEquals(6, e.getItem().getCount());
        assertEquals(64, rows.getStackInSlot(0).getCount());
        rows.setStackInSlot(0, ItemStack.EMPTY);
        // With slot 0 empty again, a random UUID is refused, whereas the player's own UUID and
        // null were accepted above.
        assertFalse(BackpackedCompat.funnelPickup(p, e, UUID.randomUUID()));
        // A pickup delay also refuses the pickup, and the checks below show that neither refusal
        // moved anything.
        e.setPickUpDelay(10);
        assertFalse(BackpackedCompat.funnelPickup(p, e, null));
        assertEquals(6, e.getItem().getCount());
        assertTrue(rows.getStackInSlot(0).isEmpty());
    }

    record Backpack(Player player) {}

    @Test
    void savedBackpackResyncsOwner() {
        ServerPlayer p = loaded(5);
        StandInHost.PACKETS.clear();
        host.tick();
        BackpackedCompat.onBackpackSaved(new Object()); // no player field: ignored
        assertTrue(StandInHost.PACKETS.isEmpty());
        BackpackedCompat.onBackpackSaved(new Backpack(p));
        host.tick();
        // The tick before the saves sent nothing. The save with a player then forces exactly one
        // WeightPacket, carrying the unchanged weight of 5.
        assertEquals(List.of(new WeightPacket(5)), StandInHost.PACKETS.stream().filter(o -> o instanceof WeightPacket).toList());
    }

    static int w(Item i) { return WeightTable.weight(new ItemStack(i)); }

    static void reload(int c) { StandInHost.MOD_BUS.post(new ModConfigEvent.Reloading(StandInHost.CONTAINER.configs.get(c))); }

    @Test
    void configEntriesFromCommonOnlyBadOnesSkipped() {
        // These entries are rejected and stay at weight 1: one with two values, a non-number, a
        // negative, and one with no value. The padded diamond entry without a namespace is
        // accepted, and for iron ingot the later 5 overrides the 4.
        LIConfig.COMMON.itemWeights.set(List.of("minecraft:arrow=2=3", "minecraft:bow=x", "minecraft:ender_pearl=-1",
                "minecraft:shulker_box", "minecraft:iron_ingot=4", " diamond = 2000000000 ", "minecraft:iron_ingot=5"));
        reload(0);
        assertEquals(2, w(Items.IRON_INGOT)); // a CLIENT reload leaves the table
        reload(1);
        assertEquals(5, w(Items.IRON_INGOT));
        assertEquals(2_000_000_000, w(Items.DIAMOND));
        for (Item i : List.of(Items.ARROW, Items.BOW, Items.ENDER_PEARL, Items.SHULKER_BOX)) assertEquals(1, w(i));
        ServerPlayer p = login();
        // 2 x 2,000,000,000 = 4,000,000,000, which is over the int maximum of 2,147,483,647, so a
        // plain int sum would wrap to a negative number.
        p.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 2));
        assertEquals(Integer.MAX_VALUE, CarryLoad.carriedWeight(p)); // capped, not wrapped
    }

    @Test
    void carriedCountsContentsArmourOffhandAndRows() {
        ServerPlayer p = login();
        ItemStack box = new ItemStack(Items.SHULKER_BOX);
        box.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(
                List.of(new ItemStack(Items.COBBLESTONE, 64), ItemStack.EMPTY, new ItemStack(Items.DIRT, 10))));
        Inventory inv = p.getInventory();
        inv.setItem(0, box);
        // 64 cobblestone plus 10 dirt inside the box, plus 1 for the box itself; the empty entry
        // adds nothing.
        assertEquals(75, CarryLoad.carriedWeight(p));
        // In Inventory, slot 36 is an armour slot and slot 40 the offhand. Each dirt adds 1,
        // giving 77.
        inv.setItem(36, new ItemStack(Items.DIRT));
        inv.setItem(40, new ItemStack(Items.DIRT));
        assertEquals(77, CarryLoad.carriedWeight(p));
        LIAttachments.extended(p).setStackInSlot(80, new ItemStack(Items.STONE, 5));
        assertEquals(82, CarryLoad.carriedWeight(p));
    }
}
