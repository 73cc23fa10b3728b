// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;
public class Options {
	public boolean hideGui;
	public final KeyMapping[] keyHotbarSlots = new KeyMapping[9];
	OptionInstance<AttackIndicatorStatus> attackIndicator = new OptionInstance<>(AttackIndicatorStatus.CROSSHAIR);
	OptionInstance<Double> fovEffectScale = new OptionInstance<>(1.0);
	public Options() { for (int i = 0; i < 9; i++) keyHotbarSlots[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, "key.categories.inventory"); }
	public OptionInstance<AttackIndicatorStatus> attackIndicator() { return attackIndicator; }
	public OptionInstance<Double> fovEffectScale() { return fovEffectScale; }
}
