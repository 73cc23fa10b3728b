// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.Entity;
public class LivingGetProjectileEvent extends net.neoforged.bus.api.Event {
	Entity entity;
	ItemStack weapon, projectile;
	public LivingGetProjectileEvent(Entity e, ItemStack w, ItemStack p) { entity = e; weapon = w; projectile = p; }
	public Entity getEntity() { return entity; }
	public ItemStack getProjectileWeaponItemStack() { return weapon; }
	public ItemStack getProjectileItemStack() { return projectile; }
	public void setProjectileItemStack(ItemStack s) { projectile = s; }
}
