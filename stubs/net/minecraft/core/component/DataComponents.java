// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;
public interface DataComponents {
	DataComponentType<net.minecraft.world.item.component.ItemContainerContents> CONTAINER = new DataComponentType<>() {};
}
