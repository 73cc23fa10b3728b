// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;
public interface CraftingContainer extends net.minecraft.world.Container {}
