// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
	double defaultValue;
	protected Attribute(String descriptionId, double d) { defaultValue = d; }
}
