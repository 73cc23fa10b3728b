// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;
public class Font {
	public final int lineHeight = 9;
	/**
	 * Every character counts as 6 wide, whereas the real font measures each glyph.
	 */
	public int width(String s) { return s.length() * 6; }
}
