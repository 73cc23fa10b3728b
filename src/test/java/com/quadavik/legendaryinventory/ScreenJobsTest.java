/*
 * Drives the mod's client-side screen handling by posting NeoForge screen events at the open
 * screen, with sp as the server player and cp as the client one. It checks what was cancelled,
 * drawn, played or sent. Time comes from the now field through Util's time source, and open()
 * moves it on 1000 ms so no animation carries over between screens. State is static and never
 * reset, so each test starts with inv() or chest(), which put both players' menus back into a
 * known state.
 */
package com.quadavik.legendaryinventory;

import static host.StandInHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.quadavik.legendaryinventory.client.*;
import com.quadavik.legendaryinventory.config.LIConfig;
import com.quadavik.legendaryinventory.menu.*;
import com.quadavik.legendaryinventory.net.SortPacket;
import com.quadavik.legendaryinventory.sound.LISounds;
import derekahedron.invexp.item.ContainerItemBehaviors;
import host.StandInHost;
import java.nio.file.Files;
import java.util.*;
import net.minecraft.Util;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.ScreenEvent.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;
import org.junit.jupiter.api.*;

class ScreenJobsTest {
    static StandInHost host = start();
    static Player sp, cp;
    static Minecraft mc = Minecraft.getInstance();
    static LIConfig.Client cfg = LIConfig.CLIENT;
    static AbstractContainerScreen<?> s;
    static long now = 1000;

    @BeforeAll static void up() {
        LOADED_MODS.add("invexp");
        ContainerItemBehaviors.contents = x -> Optional.of(new ContainerItemBehaviors.Contents(true, false));
        // Util's clock reads nanoseconds, so now counts milliseconds.
        Util.timeSource = () -> now * 1_000_000;
        sp = host.login();
        cp = host.client();
    }

    /**
     * True when the mod cancelled the event, that is, claimed the input; every event passed in
     * must be cancellable.
     */
    static boolean post(Event e) { NeoForge.EVENT_BUS.post(e); return ((ICancellableEvent) e).isCanceled(); }

    /**
     * The Post event is posted only when Pre went uncancelled.
     */
    static boolean key(int k) { return post(new KeyPressed.Pre(s, k, 0, 0)) || post(new KeyPressed.Post(s, k, 0, 0)); }
    static boolean ch() { return post(new CharacterTyped.Pre(s, 'r', 0)); }
    static boolean wheel() { return post(new MouseScrolled.Pre(s, 0, 0, 0, -1)); }
    static boolean click(int x, int y, int b) { return post(new MouseButtonPressed.Pre(s, x, y, b)); }
    static void drag(int x, int y) { post(new MouseDragged.Pre(s, x, y, 0, 0, 0)); }
    static boolean drop() { return post(new MouseButtonReleased.Pre(s, 0, 0, 0)); }
    static ScrollContext ctx(Player p) { return ScrollRegistry.get(p.containerMenu); }
    static boolean both(java.util.function.Predicate<Player> t) { return t.test(sp) && t.test(cp); }
    static Object sound() { var l = mc.getSoundManager().played; return l.get(l.size() - 1).sound(); }

    static List<Drawn> frame() { var g = new GuiGraphics(s.width, s.height); s.render(g, 0, 0, 0); return g.drawn; }

    // Colours: -1 the bag's blit, 0xFF8B8B8B the sort button, 0xFFC6C6C6 the scroll bar's thumb.
    static Drawn first(List<Drawn> l, int c) { return l.stream().filter(d -> d.color() == c).findFirst().orElse(null); }

    static List<Drawn> hud(int carried) { mc.setScreen(null); ClientWeightState.set(carried); return host.renderHud().drawn; }

    static float bagX() { return first(hud(1), -1).x(); }
    static Drawn ghost() { return first(frame(), -1); }

    static void open(AbstractContainerScreen<?> next) { now += 1000; mc.setScreen(s = next); }

    static void inv() {
        for (Player p : List.of(sp, cp)) {
            p.containerMenu = p.inventoryMenu;
            ctx(p).setExpanded(false);
            ctx(p).setScrollRow(0);
        }
        open(new InventoryScreen(cp));
    }

    static void chest() {
        NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(sp, sp.containerMenu = ChestMenu.threeRows(1, sp.getInventory())));
        open(new ContainerScreen((ChestMenu) (cp.containerMenu = ChestMenu.threeRows(1, cp.getInventory())), null, null));
    }

    @Test void expandKeySlidesPanelOutAndPopsSortButton() {
        inv();
        Slot armour = s.getMenu().slots.get(5), extra = s.getMenu().slots.get(46);
        var book = (net.minecraft.client.gui.components.AbstractWidget) s.children().get(0);
        assertFalse(post(new KeyPressed.Pre(s, 82, 0, 0)) || ctx(cp).isExpanded()); // taken by the screen
        assertTrue(key(82) && both(p -> ctx(p).isExpanded()));
        assertEquals(LISounds.INVENTORY_EXPAND.get(), sound());
        // The char that follows the key is swallowed once; a second one gets through.
        assertTrue(ch() && !ch());
        now += 90;
        assertNull(first(frame(), 0xFF8B8B8B));
        // At 90 ms the panel is mid-slide: there is no sort button yet, the armour is not hidden,
        // the extras are off and the recipe book is hidden.
        assertFalse(CoveredSlots.isHidden(armour) || extra.isActive() || book.visible);
        now += 165; // the first frame after the slide draws its end
        List<Drawn> f = frame();
        // At 255 ms the slide has ended: the scroll thumb sits 21 px and the sort button 32.5 px
        // above the screen's top.
        assertEquals(s.getGuiTop() - 21, first(f, 0xFFC6C6C6).y());
        assertEquals(s.getGuiTop() - 32.5f, first(f, 0xFF8B8B8B).y());
        assertTrue(CoveredSlots.isHidden(armour) && extra.isActive());
        key(82); // as Ctrl+R: no char follows
        frame();
        assertTrue(book.visible);
        chest();
        assertFalse(key(65) || ch());
    }

    @Test void togglingBackMidSlideKeepsPanelTop() {
        inv();
        key(82);
        now += 45;
        int top = ExpandAnimator.panelTop(s);
        key(82);
        // The eased progress is reused as a time fraction, so the carry-over is close, within a row.
        assertEquals(top, ExpandAnimator.panelTop(s), 18);
        assertFalse(ctx(sp).isExpanded() || ctx(cp).isExpanded());
        assertEquals(LISounds.INVENTORY_COLLAPSE.get(), sound());
    }

    static float thumb() { return first(frame(), 0xFFC6C6C6).y(); }

    @Test void wheelScrollsRowsAndBarUnlessItemClaimsIt() {
        chest();
        float y0 = thumb();
        // One wheel notch down scrolls both sides by a row and moves the thumb 4 px.
        assertTrue(wheel() && both(p -> ctx(p).getScrollRow() == 1));
        assertEquals(y0 + 4, thumb());
        (s.hoveredSlot = s.getMenu().slots.get(0)).set(new ItemStack(Items.STONE));
        // Over a slot holding an item the wheel is left alone, since up() gives every item
        // container contents.
        assertFalse(wheel());
        assertEquals(1, ctx(cp).getScrollRow());
    }

    @Test void ae2ScreenGetsNoSortButtonNorWheel() {
        open(new appeng.client.gui.AEBaseScreen<>(new appeng.menu.AEBaseMenu(2, cp) {{
            for (int i = 9; i < 36; i++) addSlot(new Slot(cp.getInventory(), i, 8, 84));
        }}) {});
        // The screen has no widgets at all, so there is no sort button, and the wheel is not
        // taken.
        assertTrue(s.children().isEmpty());
        assertFalse(wheel());
    }

    /**
     * Presses the last widget, the sort button, and returns the first packet sent after the press.
     */
    static Object press() { int n = PACKETS.size(); ((ContainerSortButton) s.children().get(s.children().size() - 1)).onPress(); return PACKETS.get(n); }

    @Test void sortButtonSendsSortPacket() {
        inv();
        assertEquals(new SortPacket(false, true, false), press());
        chest();
        HELD_KEYS.add(340);
        // 340 is left Shift; holding it in a chest sets the first and last fields to true.
        assertEquals(new SortPacket(true, true, true), press());
        HELD_KEYS.clear();
    }

    @Test void numberKeySwapsRealSlotWithHotbar() {
        inv();
        for (Player p : List.of(sp, cp)) p.getInventory().setItem(9, new ItemStack(Items.DIRT));
        s.hoveredSlot = s.getMenu().slots.get(9);
        // Key 49, the 1 key, swaps hovered slot 9 with hotbar slot 0 on both sides, and its char
        // is swallowed once.
        assertTrue(key(49) && ch() && !ch());
        assertTrue(both(p -> p.getInventory().getItem(0).is(Items.DIRT) && p.getInventory().getItem(9).isEmpty()));
        // covered by the open panel: not real
        ctx(cp).setExpanded(true);
        cp.getInventory().setItem(39, new ItemStack(Items.DIRT));
        s.hoveredSlot = s.getMenu().slots.get(5);
        // When expanded, armour slot 5 is under the panel, so key 50 is not taken.
        assertFalse(key(50));
    }

    @Test void hudBagShowsPercentColourAndFraction() throws Exception {
        int[][] cases = {{490, 0xFFFFFF}, {500, 0xFFBE2D}, {890, 0xFFBE2D}, {900, 0xFF7C1C}, {1000, 0xE63135}};
        // Capacity is 1000, so c[0] / 10 is the percent shown: 490 is 49% and white, amber from
        // 50%, orange from 90% and red at 100%.
        for (int[] c : cases) // the last of the five outlined copies is the coloured one
            assertEquals(0xFF000000 | c[1], hud(c[0]).stream().filter(d -> (c[0] / 10 + "%").equals(d.what())).reduce((a, b) -> b).get().color());
        LIKeys.SHOW_WEIGHT.setDown(true);
        // With the show-weight key held, after renders spaced by 110 ms sleeps, the bag shows the
        // fraction 490 and 1000 instead of 49%.
        for (int i = 0; i < 2; i++, Thread.sleep(110)) hud(490);
        List<Object> texts = hud(490).stream().map(Drawn::what).toList();
        LIKeys.SHOW_WEIGHT.setDown(false);
        assertTrue(texts.contains("490") && texts.contains("1000") && !texts.contains("49%"), texts::toString);
    }

    @Test void hudBagHiddenWhenNotWanted() {
        for (int i = 0; i < 5; i++) {
            cp.setGameMode(i == 0 ? GameType.CREATIVE : i == 1 ? GameType.SPECTATOR : GameType.SURVIVAL);
            mc.options.hideGui = i == 2;
            cfg.weightBar.set(i == 3 ? LIConfig.WeightBarMode.OFF : LIConfig.WeightBarMode.ICON);
            // Only the fifth case draws anything: survival, with the GUI shown and the bar set to
            // ICON.
            assertEquals(i == 4, !hud(500).isEmpty());
        }
    }

    @Test void hudBagClearsOffhandAndAttackIndicator() {
        cfg.iconMoved.set(false);
        assertEquals(306, bagX());
        mc.options.attackIndicator().set(AttackIndicatorStatus.HOTBAR);
        // An attack indicator on the hotbar pushes the bag 24 px right, to 330.
        assertEquals(330, bagX());
        cp.setMainArm(HumanoidArm.LEFT);
        assertEquals(306, bagX());
        cp.getInventory().setItem(40, new ItemStack(Items.STONE));
        // Left-handed, an offhand item moves the bag 29 px right of home, to 335.
        assertEquals(335, bagX());
        cp.setMainArm(HumanoidArm.RIGHT);
        mc.options.attackIndicator().set(AttackIndicatorStatus.CROSSHAIR);
    }

    @Test void bagDragSavesEscapeCancelsRightClickResets() throws Exception {
        chest();
        cfg.iconMoved.set(false);
        assertTrue(click(310, 225, 0));
        drag(100, 100);
        assertEquals(89, ghost().y());
        // Dropping at (100, 100) saves the moved position, as offsets -124 and -151, to the client
        // config file.
        assertTrue(drop() && cfg.iconMoved.get() && cfg.iconX.get() == -124 && cfg.iconY.get() == -151);
        var file = configDir.resolve("legendaryinventory-client.toml");
        assertTrue(Files.readString(file).contains("iconX = -124"));
        assertEquals(89, bagX());
        assertTrue(click(95, 95, 0));
        drag(200, 50);
        // Escape (256) during a drag cancels it: the drop is not taken and iconX keeps its value.
        assertTrue(key(256));
        assertFalse(drop());
        assertEquals(-124, cfg.iconX.get());
        // A right click on the bag puts it back home and saves that.
        assertTrue(click(95, 95, 1) && !cfg.iconMoved.get());
        assertTrue(Files.readString(file).contains("iconMoved = false"));
    }

    @Test void dragSnapsWithin3PxAndDropThereResets() {
        inv();
        cfg.iconMoved.set(false);
        click(310, 225, 0);
        drag(321, 229);
        // The ghost sits 11 px up and left of the pointer: 321 gives 310, which is 4 px from home
        // at 306, so it does not snap.
        assertEquals(310, ghost().x());
        drag(320, 229);
        // 320 gives 309, within 3 px of 306, so it snaps to 306.
        assertEquals(306, ghost().x());
        drop();
        // A drop on the snapped home spot leaves the bag counted as unmoved.
        assertFalse(cfg.iconMoved.get());
    }
}
