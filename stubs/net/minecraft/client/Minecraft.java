// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.Font;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.sounds.SoundManager;
public class Minecraft {
	static Minecraft instance = new Minecraft();
	public net.minecraft.client.player.LocalPlayer player;
	public net.minecraft.client.multiplayer.MultiPlayerGameMode gameMode;
	public Screen screen;
	public final Options options = new Options();
	public final Font font = new Font();
	Window window = new Window();
	SoundManager soundManager = new SoundManager();
	public static Minecraft getInstance() { return instance; }
	public Window getWindow() { return window; }
	public SoundManager getSoundManager() { return soundManager; }
	/**
	 * No ScreenEvent.Opening is posted, so nothing can cancel or replace the screen, unlike in
	 * NeoForge.
	 */
	public void setScreen(Screen next) {
		if (screen != null) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.Closing(screen));
		if ((screen = next) != null) next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
	}
}
