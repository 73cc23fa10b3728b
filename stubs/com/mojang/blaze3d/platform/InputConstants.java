// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.platform;
public interface InputConstants {
	int KEY_R = 82, KEY_ESCAPE = 256, KEY_LSHIFT = 340, KEY_LALT = 342, KEY_RSHIFT = 344, MOUSE_BUTTON_LEFT = 0, MOUSE_BUTTON_RIGHT = 1;
}
