// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.network.handling;
public interface IPayloadContext {
	net.minecraft.world.entity.player.Player player();
}
