// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.util.TriState;
public abstract class ItemEntityPickupEvent extends net.neoforged.bus.api.Event {
	Player player;
	ItemEntity item;
	public Player getPlayer() { return player; }
	public ItemEntity getItemEntity() { return item; }
	public static class Pre extends ItemEntityPickupEvent {
		TriState canPickup = TriState.DEFAULT;
		public Pre(Player p, ItemEntity i) { player = p; item = i; }
		public void setCanPickup(TriState s) { canPickup = s; }
		public TriState canPickup() { return canPickup; }
	}
}
