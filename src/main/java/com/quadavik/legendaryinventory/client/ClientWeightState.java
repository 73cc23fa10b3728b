package com.quadavik.legendaryinventory.client;

/**
 * The carried weight last synced by the server ({@code WeightPacket}), read by the HUD bag.
 */
public final class ClientWeightState {

    private static int carried = -1;

    private ClientWeightState() {}

    /** The synced weight, or -1 before the first value of this session arrives. */
    public static int get() { return carried; }

    public static void set(int value) {
        // The first value only seeds the state; later ones pop their difference: -1 → 120 pops
        // nothing, 120 → 150 pops +30, 150 → 90 pops -60.
        if (carried >= 0) WeightIconOverlay.pop(value - carried);
        carried = value;
    }

    /** Back to "no value yet", so the next session's first sync pops nothing. */
    public static void reset() { carried = -1; }
}
