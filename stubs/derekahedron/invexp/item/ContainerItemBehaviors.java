// Stand-in for Inventory Expansion: answers through `contents`.
package derekahedron.invexp.item;
import java.util.Optional;
import net.minecraft.world.item.ItemStack;
public class ContainerItemBehaviors {
	public static java.util.function.Function<ItemStack, Optional<Contents>> contents = s -> Optional.empty();
	public static Optional<Contents> getContents(ItemStack s) { return contents.apply(s); }
	public record Contents(boolean canScroll, boolean isEmpty) {}
}
