// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;
public class Items {
	/**
	 * These are plain Items here; Minecraft makes the sword a SwordItem and the stone, dirt,
	 * cobblestone and shulker box BlockItems.
	 */
	public static final Item AIR = add("air", 64), STONE = add("stone", 64), DIRT = add("dirt", 64), COBBLESTONE = add("cobblestone", 64), IRON_INGOT = add("iron_ingot", 64),
			DIAMOND = add("diamond", 64), ENDER_PEARL = add("ender_pearl", 16), ARROW = add("arrow", 64), DIAMOND_SWORD = add("diamond_sword", 1),
			BOW = add("bow", new ProjectileWeaponItem(new Item.Properties().stacksTo(1)) {
				public java.util.function.Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }
			}),
			SHULKER_BOX = add("shulker_box", new Item(new Item.Properties().stacksTo(1)) {
				public boolean canFitInsideContainerItems() { return false; }
			});
	static Item add(String id, int max) { return add(id, new Item(new Item.Properties().stacksTo(max))); }
	static Item add(String id, Item i) { return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM, net.minecraft.resources.ResourceLocation.withDefaultNamespace(id), i); }
}
