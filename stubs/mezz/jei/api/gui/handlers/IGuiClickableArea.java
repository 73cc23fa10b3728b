// Stand-in for JEI.
package mezz.jei.api.gui.handlers;
public interface IGuiClickableArea {
	net.minecraft.client.renderer.Rect2i getArea();
}
