// Stand-in for Minecraft 1.21.1: setDown stands in for the keyboard.
package net.minecraft.client;
public class KeyMapping {
	String name;
	int key;
	boolean down;
	public KeyMapping(String name, int keyCode, String category) { this.name = name; key = keyCode; }
	public String getName() { return name; }
	public boolean isDown() { return down; }
	public void setDown(boolean d) { down = d; }
	public boolean matches(int keyCode, int scanCode) { return keyCode == key; }
}
