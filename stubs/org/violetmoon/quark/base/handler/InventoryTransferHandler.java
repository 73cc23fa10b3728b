// Stand-in for Quark.
package org.violetmoon.quark.base.handler;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.*;
import org.apache.commons.lang3.tuple.Pair;
import net.minecraft.world.entity.player.Player;
public class InventoryTransferHandler {
	public interface TransferPredicate extends java.util.function.BiPredicate<ItemStack, IItemHandler> {}
	public static class Transfer {
		public final Player player;
		public final java.util.List<Pair<IItemHandler, Double>> itemHandlers = new java.util.ArrayList<>();
		public Transfer(Player p) { player = p; }
		/**
		 * This method is empty here, while Quark's transfer moves items between the player and the
		 * handlers.
		 */
		public void transfer(TransferPredicate predicate) {}
		public ItemStack insert(ItemStack s, TransferPredicate predicate) {
			for (var p : itemHandlers) if (predicate.test(s, p.getLeft())) s = ItemHandlerHelper.insertItemStacked(p.getLeft(), s.copy(), false);
			return s;
		}
	}
	public static class Restock extends Transfer { public Restock(Player p) { super(p); } }
}
