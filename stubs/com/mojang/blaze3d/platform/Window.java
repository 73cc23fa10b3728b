// Stand-in for Minecraft 1.21.1: 854x480 at GUI scale 2.
package com.mojang.blaze3d.platform;
public class Window {
	double guiScale = 2;
	public double getGuiScale() { return guiScale; }
	public void setGuiScale(double scale) { guiScale = scale; }
	/**
	 * The size never follows a resized window, unlike Minecraft.
	 */
	public int getGuiScaledWidth() { return (int) Math.ceil(854 / guiScale); }
	public int getGuiScaledHeight() { return (int) Math.ceil(480 / guiScale); }
}
