// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;
public class Abilities {
	public float getWalkingSpeed() { return 0.1F; }
}
