// Stand-in for Minecraft 1.21.1: records each draw at its screen position.
package net.minecraft.client.gui;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import com.mojang.blaze3d.vertex.PoseStack;
public class GuiGraphics {
	public record Drawn(String kind, Object what, float x, float y, float w, float h, int color) {}
	public final java.util.List<Drawn> drawn = new java.util.ArrayList<>();
	int width, height;
	PoseStack pose = new PoseStack();
	public GuiGraphics(int w, int h) { width = w; height = h; }
	public int guiWidth() { return width; }
	public int guiHeight() { return height; }
	public PoseStack pose() { return pose; }
	void add(String kind, Object what, float x, float y, float w, float h, int color) { float[] m = pose.peek(); drawn.add(new Drawn(kind, what, m[0] + m[2] * x, m[1] + m[3] * y, m[2] * w, m[3] * h, color)); }
	public int drawString(Font f, String s, int x, int y, int color, boolean shadow) { add("text", s, x, y, f.width(s), 9, color); return x + f.width(s); }
	/**
	 * Reversed corners give a negative size here, whereas the real fill swaps them.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", null, x1, y1, x2 - x1, y2 - y1, color); }
	public void blit(ResourceLocation t, int x, int y, int u, int v, int w, int h) { add("blit", t, x, y, w, h, -1); }
	public void blit(ResourceLocation t, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) { add("blit", t, x, y, w, h, -1); }
	public void renderItem(ItemStack s, int x, int y) { add("item", s, x, y, 16, 16, -1); }
	public void renderItemDecorations(Font f, ItemStack s, int x, int y) { add("decorations", s, x, y, 16, 16, -1); }
	/**
	 * This only records the area. Later draws are not clipped, unlike the real scissor stack.
	 */
	public void enableScissor(int x1, int y1, int x2, int y2) { add("scissor", null, x1, y1, x2 - x1, y2 - y1, 0); }
	public void disableScissor() {}
}
