// Stand-in for Minecraft 1.21.1: drawn as a plain Button, no sprites.
package net.minecraft.client.gui.components;
public class ImageButton extends Button {
	public ImageButton(int x, int y, int w, int h, OnPress onPress) { super(x, y, w, h, null, onPress, DEFAULT_NARRATION); }
}
