package com.quadavik.legendaryinventory.menu;

import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * The scroll state of one menu's window of slots over its backing (main storage + extended rows),
 * in rows of nine.
 */
public final class ScrollContext {

    private static final int COLUMNS = 9;
    private static final int VISIBLE_ROWS = 3;
    private static final int EXPANDED_ROWS = 9;

    private final IItemHandlerModifiable backing;
    private int scrollRow;
    private int[] filter;
    private boolean expanded;
    private boolean coveredRevealed;

    public ScrollContext(IItemHandlerModifiable backing) {
        this.backing = backing;
    }

    public IItemHandlerModifiable getBacking() {
        return backing;
    }

    public int getScrollRow() {
        return scrollRow;
    }

    /** Clamped to 0..{@link #maxScrollRow()}. */
    public void setScrollRow(int row) {
        scrollRow = Math.max(0, Math.min(row, maxScrollRow()));
    }

    /**
     * The last window row never passes the last backing row (a part row counts). With 108 slots
     * (12 rows) the top row goes up to 9 with 3 rows visible, and up to 3 with 9 rows visible (expanded).
     */
    public int maxScrollRow() {
        int rows = (visibleCount() + COLUMNS - 1) / COLUMNS;
        return Math.max(0, rows - (expanded ? EXPANDED_ROWS : VISIBLE_ROWS));
    }

    /** View position -> backing slot, or null when view positions are backing slots. */
    public int[] getFilter() {
        return filter;
    }

    public void setFilter(int[] filter) {
        this.filter = filter;
        setScrollRow(scrollRow);
    }

    /**
     * The backing slot at view position {@code pos}, or a negative value for none. Without a filter,
     * view positions map directly to backing slots, up to visibleCount. With a filter, the array maps
     * each view position to a backing slot: filter {4, 2} shows backing slot 2 at position 1.
     */
    public int backingSlot(int pos) {
        int slot;
        if (filter == null) slot = pos < visibleCount() ? pos : -1;
        else slot = pos < filter.length ? filter[pos] : -1;
        return slot < backing.getSlots() ? slot : -1;
    }

    public int visibleCount() {
        return filter != null ? filter.length : backing.getSlots();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** More rows are visible while expanded, so the row is clamped again. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setScrollRow(scrollRow);
    }

    /** While set (during the panel's slide), covered slots show and extra slots are inactive. */
    public boolean isCoveredRevealed() {
        return coveredRevealed;
    }

    public void setCoveredRevealed(boolean coveredRevealed) {
        this.coveredRevealed = coveredRevealed;
    }
}
