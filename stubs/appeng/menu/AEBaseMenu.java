// Stand-in for AE2.
package appeng.menu;
import net.minecraft.world.entity.player.Player;
public abstract class AEBaseMenu extends net.minecraft.world.inventory.AbstractContainerMenu {
	Player player;
	protected AEBaseMenu(int id, Player p) { super(id); player = p; }
	public Player getPlayer() { return player; }
	/**
	 * Returns the player itself, not an AE2 action source.
	 */
	public Object getActionSource() { return player; }
}
