// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.registries;
import net.minecraft.world.item.*;
import net.minecraft.core.Registry;
public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
	static Item fill = Items.AIR;
}
