// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.resources.ResourceLocation;
public class AttributeInstance {
	java.util.Map<ResourceLocation, AttributeModifier> modifiers = new java.util.HashMap<>();
	double base;
	public AttributeInstance(Attribute a) { base = a.defaultValue; }
	public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }
	public void addOrUpdateTransientModifier(AttributeModifier m) { modifiers.put(m.id(), m); }
	public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
	public double getValue() {
		double add = base, mul = 1, total = 1;
		for (AttributeModifier m : modifiers.values())
			switch (m.operation()) {
				case ADD_VALUE -> add += m.amount();
				case ADD_MULTIPLIED_BASE -> mul += m.amount();
				default -> total *= 1 + m.amount();
			}
		// No clamping to the attribute's range, which Minecraft applies.
		return add * mul * total;
	}
}
