// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final net.minecraft.server.MinecraftServer server;
	/**
	 * Creates its own server-side Level.
	 */
	public ServerPlayer(net.minecraft.server.MinecraftServer s) { super(new net.minecraft.world.level.Level(false)); server = s; }
}
