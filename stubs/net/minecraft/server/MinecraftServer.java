// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;
public class MinecraftServer {
	int tickCount;
	public int getTickCount() { return tickCount; }
	/**
	 * Only counts ticks.
	 */
	public void tickServer(java.util.function.BooleanSupplier hasTimeLeft) { tickCount++; }
}
