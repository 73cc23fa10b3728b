// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;
public enum AttackIndicatorStatus { OFF, CROSSHAIR, HOTBAR }
