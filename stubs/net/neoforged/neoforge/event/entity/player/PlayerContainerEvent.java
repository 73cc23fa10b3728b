// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
public abstract class PlayerContainerEvent extends PlayerEvent {
	AbstractContainerMenu container;
	PlayerContainerEvent(Player p) { super(p); }
	public AbstractContainerMenu getContainer() { return container; }
	public static class Open extends PlayerContainerEvent { public Open(Player p, AbstractContainerMenu c) { super(p); container = c; } }
}
