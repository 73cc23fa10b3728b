/*
 * Exercises the server-side inventory jobs through a running host. Each test logs in a fresh
 * player, edits its vanilla inventory and extended rows directly, and sends packets as the client
 * would. It then ticks the host and checks stacks through view(), which prints them like "[3
 * diamond]". The host is started once and shared by all tests, so a test that changes config puts
 * it back itself.
 */
package com.quadavik.legendaryinventory;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quadavik.legendaryinventory.compat.QuarkCompat;
import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.inventory.*;
import com.quadavik.legendaryinventory.menu.*;
import com.quadavik.legendaryinventory.net.*;

import host.StandInHost;

import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.IntStream;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.living.LivingGetProjectileEvent;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.items.*;

import org.junit.jupiter.api.*;

class InventoryJobsTest {
    static StandInHost host;
    Player p;
    ExtendedInventory r;
    Inventory inv;

    @BeforeAll
    static void start() { host = StandInHost.start(); }

    @BeforeEach
    void login() {
        p = host.login();
        r = rows(p);
        inv = p.getInventory();
    }

    static ItemStack s(Item i, int n) { return new ItemStack(i, n); }
    /**
     * Takes triples of slot, item and count: put(r, 9, DIAMOND, 2) sets slot 9 to two diamonds,
     * and a length that is not a multiple of three throws out of bounds.
     */
    static void put(IItemHandlerModifiable h, Object... a) {
        for (int k = 0; k < a.length; k += 3) h.setStackInSlot((int) a[k], s((Item) a[k + 1], (int) a[k + 2]));
    }
    static ExtendedInventory rows(Player pl) { return LIAttachments.extended(pl); }
    ScrollContext ctx() { return ScrollRegistry.get(p.inventoryMenu); }
    Slot slot(int i) { return p.inventoryMenu.slots.get(i); }
    /**
     * Joins n stacks in ItemStack's own text form with the minecraft: prefix dropped, so an empty
     * slot reads "0 air".
     */
    static String view(IntFunction<ItemStack> f, int n) {
        return IntStream.range(0, n).mapToObj(f).toList().toString().replace("minecraft:", "");
    }
    static void ticks(int n) { for (int i = 0; i < n; i++) host.tick(); }
    /**
     * Probe for whether a sort went through: the stone at slot 9 and the arrow at slot 10 only
     * swap when the arrow sorts ahead by name.
     */
    boolean sorts() {
        inv.setItem(9, s(STONE, 1));
        inv.setItem(10, s(ARROW, 1));
        LINet.toServer(new SortPacket(false));
        return inv.getItem(9).is(ARROW);
    }

    @Test
    void loginGivesWindowAndExtraRows() {
        List<Slot> m = p.inventoryMenu.slots;
        assertEquals(100, m.size());
        assertTrue(IntStream.range(9, 36).allMatch(i -> m.get(i) instanceof LISlot l && !l.isExtra() && l.index == i));
        assertTrue(IntStream.range(46, 100).allMatch(i -> m.get(i) instanceof LISlot l && l.isExtra() && l.index == i));
        // Extra slots sit on an 18 px grid from (8, -24): the last, 99, is 8 columns and 5 rows
        // on, at 8 + 8*18 = 152 and -24 + 5*18 = 66.
        assertEquals(List.of(8, -24, 152, 66), List.of(m.get(46).x, m.get(46).y, m.get(99).x, m.get(99).y));
    }

    @Test
    void rowChangesMirrorToClientOnTick() {
        r.setStackInSlot(5, s(DIAMOND, 3));
        host.tick();
        assertEquals("[3 diamond]", view(i -> rows(host.client()).getStackInSlot(5), 1));
        assertFalse(r.hasChanges());
        ctx().setScrollRow(2);
        ctx().setExpanded(true); // a portal: the client's new player has no rows and a window at rest
        StandInHost.PACKETS.clear();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(p));
        assertEquals(3, ((MirrorPacket) StandInHost.PACKETS.get(0)).stacks().get(5).getCount());
        assertFalse(ctx().isExpanded() || ctx().getScrollRow() > 0);
    }

    @Test
    void scrollPacketMovesServerWindow() {
        put(r, 9, DIAMOND, 2);
        assertTrue(slot(9).getItem().isEmpty());
        LINet.toServer(new ScrollPacket(0, true));
        // Collapsed at row 4, the window's first slot shows backing index 4*9 = 36; with the 27
        // main-inventory stacks ahead of the rows, that is rows slot 9.
        LINet.toServer(new ScrollPacket(4, false));
        assertSame(r.getStackInSlot(9), slot(9).getItem());
    }

    @Test
    void sortPacketSortsBackingByNameThenWeight() {
        IItemHandlerModifiable b = ctx().getBacking();
        put(b, 0, STONE, 40, 3, IRON_INGOT, 3, 27, STONE, 40, 31, ARROW, 2);
        host.tick();
        LINet.toServer(new SortPacket(false));
        // By name: arrow, iron, then the 40 + 40 stone merged into 64 and 16; backing slot 27, the
        // first rows slot, is left empty.
        assertEquals("[2 arrow, 3 iron_ingot, 64 stone, 16 stone, 0 air]", view(b::getStackInSlot, 5));
        assertTrue(rows(host.client()).getStackInSlot(0).isEmpty());
        ticks(5);
        LINet.toServer(new SortPacket(true));
        assertEquals("[3 iron_ingot, 2 arrow, 64 stone, 16 stone, 0 air]", view(b::getStackInSlot, 5));
    }

    @Test
    void sortPacketSortsOpenChest() {
        ChestMenu c = ChestMenu.threeRows(1, inv);
        p.containerMenu = c;
        NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(p, c));
        c.slots.get(3).set(s(STONE, 5));
        c.slots.get(7).set(s(ARROW, 1));
        c.slots.get(9).set(s(STONE, 5));
        assertTrue(sorts());
        assertEquals("[1 arrow, 10 stone, 0 air]", view(i -> c.slots.get(i).getItem(), 3));
    }

    @Test
    void sortHonoursCooldownAndSetting() {
        assertTrue(sorts());
        ticks(4);
        // Four ticks are not enough and the fifth is: the cooldown lasts five ticks.
        assertFalse(sorts());
        ticks(1);
        assertTrue(sorts());
        ticks(5);
        LIConfig.COMMON.sortEnabled.set(false);
        boolean off = sorts();
        LIConfig.COMMON.sortEnabled.set(true);
        assertFalse(off);
        assertTrue(sorts());
    }

    @Test
    void backingMoveTopsUpThenSpills() {
        AbstractContainerMenu m = p.inventoryMenu;
        r.setStackInSlot(10, s(STONE, 60));
        ItemStack st = s(STONE, 10);
        assertFalse(BackingMove.mergeFirst(m, st, 36, 45));
        // Topping up reaches rows slot 10 although the window at row 0 shows only the main
        // inventory: 60 + 4 = 64, leaving 6 in st.
        assertTrue(BackingMove.mergeFirst(m, st, 9, 36));
        assertEquals(64, r.getStackInSlot(10).getCount());
        assertEquals(6, st.getCount());
        assertFalse(BackingMove.spill(m, st, 36, 45));
        assertTrue(BackingMove.spill(m, st, 36, 9));
        assertEquals("[6 stone]", view(i -> inv.getItem(9), 1));
        assertTrue(st.isEmpty());
    }

    @Test
    void hotbarMoveAndToRowsExtrasFirst() {
        AbstractContainerMenu m = p.inventoryMenu;
        inv.setItem(0, s(STONE, 60));
        ItemStack st = s(STONE, 10);
        assertTrue(HotbarMove.move(m, st));
        assertEquals("[64 stone, 6 stone]", view(inv::getItem, 2));
        LINet.toServer(new ScrollPacket(0, true));
        r.setStackInSlot(30, s(DIRT, 62));
        ItemStack d = s(DIRT, 5);
        // Rows slot 30 takes 2 of the 5 dirt and reaches 64; the other 3 land in inventory slot 9
        // while rows slot 27 stays empty.
        assertTrue(HotbarMove.toRows(m, d));
        assertEquals(64, r.getStackInSlot(30).getCount());
        assertEquals("[3 dirt]", view(i -> inv.getItem(9), 1));
        assertTrue(r.getStackInSlot(27).isEmpty() && d.isEmpty());
    }

    @Test
    void bowDrawsArrowsFromRows() {
        r.setStackInSlot(7, s(ARROW, 10));
        r.clearChanges();
        var e = new LivingGetProjectileEvent(p, s(BOW, 1), ItemStack.EMPTY);
        NeoForge.EVENT_BUS.post(e);
        assertSame(r.getStackInSlot(7), e.getProjectileItemStack());
        assertTrue(r.hasChanges());
    }

    @Test
    void quarkDepositAndRestockCoverRows() {
        put(r, 0, STONE, 64, 1, STONE, 64);
        ItemStackHandler chest = new ItemStackHandler(1);
        QuarkCompat.depositRows(p, st -> ItemHandlerHelper.insertItemStacked(chest, st, false));
        assertEquals("[0 air, 64 stone]", view(r::getStackInSlot, 2));
        ItemStackHandler box = new ItemStackHandler(2);
        put(box, 0, ARROW, 30, 1, SHULKER_BOX, 1);
        // The filter allows everything, yet the shulker box stays in the box because the rows
        // refuse it, as rulesOnGroupsAndAccess checks, while the 30 arrows fill the empty rows
        // slot 0.
        QuarkCompat.restockRows(p, box, (st, w) -> true);
        assertEquals("[30 arrow, 64 stone]", view(r::getStackInSlot, 2));
        assertEquals("[0 air, 1 shulker_box]", view(box::getStackInSlot, 2));
    }

    @Test
    void sorterKeepsEveryItemAndHonoursIsItemValid() {
        ExtendedInventory x = new ExtendedInventory();
        put(x, 3, STONE, 40, 0, ENDER_PEARL, 10, 9, STONE, 40, 80, ENDER_PEARL, 10, 7, DIRT, 5);
        InventorySorter.sort(x, false);
        // The 20 pearls split 16 + 4 by their stack size and the 80 stone split 64 + 16, ordered
        // dirt, ender_pearl, stone; slot 80, the last, is counted too.
        assertEquals("[5 dirt, 16 ender_pearl, 4 ender_pearl, 64 stone, 16 stone, 0 air]", view(x::getStackInSlot, 6));
        assertTrue(IntStream.range(6, 81).allMatch(i -> x.getStackInSlot(i).isEmpty()));
        ExtendedInventory y = new ExtendedInventory();
        put(y, 0, STONE, 1, 1, ARROW, 1, 2, SHULKER_BOX, 1);
        InventorySorter.sort(y, false);
        // The shulker box fits no rows slot, so the sort leaves all three stacks where they were.
        assertEquals("[1 stone, 1 arrow, 1 shulker_box]", view(y::getStackInSlot, 3));
        IItemHandlerModifiable b = ctx().getBacking();
        for (int i = 0; i < 28; i++) put(b, i, ARROW, 64);
        put(b, 28, SHULKER_BOX, 1);
        InventorySorter.sort(b, false);
        // There are 29 stacks over the backing: putting the arrows first would leave the shulker
        // box at index 28, a rows slot, so it goes to index 0 and the arrows fill 1 to 28.
        assertEquals("[1 shulker_box, 64 arrow]", view(b::getStackInSlot, 2));
        assertEquals("[64 arrow, 0 air]", view(i -> b.getStackInSlot(28 + i), 2));
    }

    @Test
    void scrollClampsAndSlotsMapThroughFilter() {
        ScrollContext c = ctx();
        c.setScrollRow(-2);
        assertEquals(0, c.getScrollRow());
        c.setScrollRow(99);
        // A backing of 27 + 81 stacks is 12 rows; with 3 visible, the top row is at most 12 - 3 =
        // 9.
        assertEquals(9, c.getScrollRow());
        c.setExpanded(true);
        // Expanding shows 9 rows, so the row clamps to 12 - 9 = 3.
        assertEquals(3, c.getScrollRow());
        put(r, 54, STONE, 1, 0, DIRT, 1);
        assertTrue(slot(9).getItem().is(STONE) && slot(46).getItem().is(DIRT));
        // The filter lists backing indices for the window slots in turn: 46 gets index 4, 47 gets
        // 27, and 48 gets 500, which is out of range; later slots get nothing.
        c.setFilter(new int[]{4, 27, 500});
        assertEquals(0, c.getScrollRow());
        assertTrue(slot(47).getItem().is(DIRT) && slot(9).getItem().isEmpty() && slot(48).getItem().isEmpty());
        ItemStack box = s(SHULKER_BOX, 1);
        // Slot 46 maps to a main-inventory stack, which takes a shulker box; 47 maps into the
        // rows, which refuse one, and 48 takes nothing, with a max stack size of 0.
        assertTrue(slot(46).mayPlace(box));
        assertFalse(slot(47).mayPlace(box) || slot(48).mayPlace(s(STONE, 1)));
        assertEquals(0, slot(48).getMaxStackSize());
        assertTrue(slot(46).isActive());
        c.setCoveredRevealed(true);
        assertFalse(slot(46).isActive());
        assertTrue(slot(9).isActive());
    }

    @Test
    void rulesOnGroupsAndAccess() {
        assertTrue(SlotGroupHandler.containerGroups(p.inventoryMenu, inv).isEmpty());
        assertEquals(List.of(27), SlotGroupHandler.containerGroups(ChestMenu.threeRows(1, inv), inv).stream().map(SlotGroupHandler::getSlots).toList());
        AbstractContainerMenu furnace = new AbstractContainerMenu(2) {};
        SimpleContainer fc = new SimpleContainer(2);
        furnace.addSlot(new Slot(fc, 0, 0, 0));
        furnace.addSlot(new Slot(fc, 1, 0, 0) {});
        assertTrue(SlotGroupHandler.containerGroups(furnace, inv).isEmpty());
        assertFalse(ExtendedAccess.accepts(s(SHULKER_BOX, 1)) || ExtendedAccess.accepts(ItemStack.EMPTY));
        assertNull(ExtendedAccess.of(new FakePlayer(StandInHost.SERVER)));
    }
}
