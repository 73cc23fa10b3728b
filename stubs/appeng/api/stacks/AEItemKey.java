// Stand-in for AE2.
package appeng.api.stacks;
import net.minecraft.world.item.ItemStack;
public record AEItemKey(ItemStack toStack) {
	/**
	 * An empty stack still gives a key here, whereas AE2 returns null for it.
	 */
	public static AEItemKey of(ItemStack s) { return new AEItemKey(s.copyWithCount(1)); }
	public ItemStack toStack(int n) { return toStack.copyWithCount(n); }
}
