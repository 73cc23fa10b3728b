// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.component;
import java.util.List;
import net.minecraft.world.item.ItemStack;
public record ItemContainerContents(List<ItemStack> items) {
	/**
	 * Keeps trailing empty stacks, which Minecraft's fromItems drops.
	 */
	public static ItemContainerContents fromItems(List<ItemStack> l) { return new ItemContainerContents(l.stream().map(ItemStack::copy).toList()); }
	public Iterable<ItemStack> nonEmptyItems() { return () -> items.stream().filter(s -> !s.isEmpty()).iterator(); }
}
