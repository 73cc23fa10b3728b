// Stand-in for Legendary Survival Overhaul.
package sfiomn.legendarysurvivaloverhaul.config;
public class Config {
	public static class Baked {
		/**
		 * These are fixed defaults here, while the mod loads them from its config.
		 */
		public static boolean localizedBodyDamageEnabled = true;
		public static int bodyDamageIndicatorOffsetX, bodyDamageIndicatorOffsetY;
		public static double bodyDamageIndicatorRenderHealthLimit = 0.5;
	}
}
