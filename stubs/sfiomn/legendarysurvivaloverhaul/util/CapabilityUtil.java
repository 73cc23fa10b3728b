// Stand-in for Legendary Survival Overhaul.
package sfiomn.legendarysurvivaloverhaul.util;
public class CapabilityUtil {
	public static BodyDamage bodyDamage = new BodyDamage();
	/**
	 * The player is ignored, so all players share one BodyDamage.
	 */
	public static BodyDamage getBodyDamageCapability(net.minecraft.world.entity.player.Player p) { return bodyDamage; }
	public static class BodyDamage {
		public float health = 1;
		public boolean isWoundedBelow(float limit) { return health < limit; }
	}
}
