// Stand-in host example: start, log a player in, give it stones, tick, print one HUD frame.
package host;
import static host.StandInHost.*;
import net.minecraft.world.item.*;
public class ExampleHost {
	public static void main(String[] args) {
		StandInHost host = start();
		System.out.println("subscribed " + SUBSCRIBERS + "\nregistered " + REGISTRY.registered + "\nconfigs " + CONTAINER.configs + "\nlayers " + LAYERS.layers);
		var player = host.login();
		for (int i = 0; i < 9; i++) player.getInventory().add(new ItemStack(Items.STONE, 64));
		for (Object type : REGISTRY.registered.get(net.neoforged.neoforge.registries.NeoForgeRegistries.Keys.ATTACHMENT_TYPES).values())
			if (player.getData((net.neoforged.neoforge.attachment.AttachmentType<?>) type) instanceof net.neoforged.neoforge.items.IItemHandler rows)
				net.neoforged.neoforge.items.ItemHandlerHelper.insertItemStacked(rows, new ItemStack(Items.STONE, 256), false);
		host.tick();
		System.out.println(PACKETS.size() + " packets");
		var g = host.renderHud();
		System.out.println("HUD " + g.guiWidth() + "x" + g.guiHeight());
		g.drawn.forEach(d -> System.out.println("  " + d));
	}
}
