// Stand-in for Minecraft 1.21.1: clicks the client menu, then the paired server menu.
package net.minecraft.client.multiplayer;
import net.minecraft.world.entity.player.Player;
public class MultiPlayerGameMode {
	public void handleInventoryMouseClick(int containerId, int slot, int button, net.minecraft.world.inventory.ClickType type, Player player) {
		for (Player p : new Player[]{player, host.StandInHost.paired(player)})
			if (p != null && p.containerMenu.containerId == containerId) p.containerMenu.clicked(slot, button, type, p);
	}
}
