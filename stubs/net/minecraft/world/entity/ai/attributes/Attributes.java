// Stand-in for Minecraft 1.21.1: an Attribute, not a Holder.
package net.minecraft.world.entity.ai.attributes;
public interface Attributes {
	Attribute MOVEMENT_SPEED = new Attribute("attribute.name.generic.movement_speed", 0.1);
}
