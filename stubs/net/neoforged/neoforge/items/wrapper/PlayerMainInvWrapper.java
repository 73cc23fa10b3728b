// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.items.wrapper;
public class PlayerMainInvWrapper extends RangedWrapper {
	/**
	 * This stub uses a fixed 36 slots, while NeoForge uses the size of the inventory's item list.
	 */
	public PlayerMainInvWrapper(net.minecraft.world.entity.player.Inventory inv) { super(new InvWrapper(inv), 0, 36); }
}
