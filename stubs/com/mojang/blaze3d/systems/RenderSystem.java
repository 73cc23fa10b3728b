// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.systems;
/**
 * All three methods are empty here, whereas the real calls change OpenGL blend state.
 */
public class RenderSystem {
	public static void enableBlend() {}
	public static void disableBlend() {}
	public static void defaultBlendFunc() {}
}
