// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;
import net.minecraft.network.chat.Component;
public class Item {
	int max;
	public Item(Properties p) { max = p.max; }
	public int getDefaultMaxStackSize() { return max; }
	public boolean canFitInsideContainerItems() { return true; }
	public Component getName(ItemStack s) { return Component.translatable("item." + toString().replace(':', '.')); }
	public String toString() { return "" + net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(this); }
	public static class Properties {
		int max = 64;
		public Properties stacksTo(int n) { max = n; return this; }
	}
}
