// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.common.util;
/**
 * This stub takes only a server, while NeoForge's FakePlayer constructor takes a level and a
 * profile.
 */
public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
	public FakePlayer(net.minecraft.server.MinecraftServer s) { super(s); }
}
