// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	/**
	 * Passes copies of the stacks through the buffer instead of serialising them.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> OPTIONAL_LIST_STREAM_CODEC = StreamCodec.of((b, l) -> b.writeValue(new ArrayList<>(l.stream().map(ItemStack::copy).toList())), RegistryFriendlyByteBuf::readValue);
	Item item;
	int count;
	/**
	 * Holds only the components that were set, while Minecraft also merges in the item's default
	 * components.
	 */
	Map<DataComponentType<?>, Object> components = new HashMap<>();
	public ItemStack(Item i) { this(i, 1); }
	public ItemStack(Item i, int n) { item = i; count = n; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item i) { return getItem() == i; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int n) { count = n; }
	public void grow(int n) { count += n; }
	public void shrink(int n) { count -= n; }
	public ItemStack split(int n) { ItemStack part = copyWithCount(n = Math.min(n, getCount())); shrink(n); return part; }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int n) { if (isEmpty() || n <= 0) return EMPTY; ItemStack s = new ItemStack(item, n); s.components.putAll(components); return s; }
	public int getMaxStackSize() { return getItem().max; }
	public boolean isStackable() { return getMaxStackSize() > 1; }
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> T set(DataComponentType<? super T> type, T v) { return (T) components.put(type, v); }
	public net.minecraft.network.chat.Component getHoverName() { return getItem().getName(this); }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() || a.components.equals(b.components)); }
	public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
	public String toString() { return getCount() + " " + getItem(); }
}
