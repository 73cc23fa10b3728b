// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.item;
import net.minecraft.world.item.ItemStack;
public class ItemEntity extends net.minecraft.world.entity.Entity {
	ItemStack item;
	int pickupDelay;
	java.util.UUID target;
	/**
	 * Ignores the coordinates, which Minecraft's constructor sets as the position.
	 */
	public ItemEntity(net.minecraft.world.level.Level l, double x, double y, double z, ItemStack s) { super(l); item = s; }
	public ItemStack getItem() { return item; }
	public boolean hasPickUpDelay() { return pickupDelay > 0; }
	public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
	public void setTarget(java.util.UUID id) { target = id; }
}
