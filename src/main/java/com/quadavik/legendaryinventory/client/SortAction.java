package com.quadavik.legendaryinventory.client;

import com.quadavik.legendaryinventory.net.LINet;
import com.quadavik.legendaryinventory.net.SortPacket;

/**
 * Sends a {@link SortPacket} for the given request to the server.
 */
public final class SortAction {

    /**
     * Static-only entry point; it is never instantiated.
     */
    private SortAction() {}

    public static void send(boolean byWeight, boolean inventory, boolean container) {
        // Each call sends exactly one packet, with the three flags passed through unchanged.
        LINet.toServer(new SortPacket(byWeight, inventory, container));
    }
}
