// Stand-in for Minecraft 1.21.1.
package net.minecraft;
public class Util {
	public static java.util.function.LongSupplier timeSource = System::nanoTime;
	public static long getMillis() { return timeSource.getAsLong() / 1000000; }
}
