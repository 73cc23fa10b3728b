// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
public abstract class ClientPlayerNetworkEvent extends net.neoforged.bus.api.Event {
	LocalPlayer player;
	public LocalPlayer getPlayer() { return player; }
	public static class LoggingIn extends ClientPlayerNetworkEvent { public LoggingIn(MultiPlayerGameMode m, LocalPlayer p) { player = p; } }
	public static class LoggingOut extends ClientPlayerNetworkEvent { public LoggingOut(MultiPlayerGameMode m, LocalPlayer p) { player = p; } }
	/**
	 * Discards the old player, which Minecraft's Clone exposes through getOldPlayer.
	 */
	public static class Clone extends ClientPlayerNetworkEvent { public Clone(MultiPlayerGameMode m, LocalPlayer oldPlayer, LocalPlayer p) { player = p; } }
}
