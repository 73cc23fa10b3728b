// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;
import java.util.function.Predicate;
public abstract class ProjectileWeaponItem extends Item {
	/**
	 * Matches plain arrows only, while Minecraft's matches the arrows tag.
	 */
	public static final Predicate<ItemStack> ARROW_ONLY = s -> s.is(Items.ARROW);
	public ProjectileWeaponItem(Properties p) { super(p); }
	public abstract Predicate<ItemStack> getAllSupportedProjectiles();
	public Predicate<ItemStack> getAllSupportedProjectiles(ItemStack weapon) { return getAllSupportedProjectiles(); }
}
