// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;
public interface DeltaTracker {
	DeltaTracker ZERO = runsNormally -> 0;
	float getGameTimeDeltaPartialTick(boolean runsNormally);
}
