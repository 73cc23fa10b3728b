// Stand-in host: starts the stand-ins around the mod once per JVM; tests change its static knobs.
package host;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
public class StandInHost {
	public static Path configDir = Path.of("target/standin-config");
	public static final Set<String> LOADED_MODS = new HashSet<>(Set.of("legendaryinventory"));
	public static final Set<Integer> HELD_KEYS = new HashSet<>();
	public static final List<Object> PACKETS = new ArrayList<>();
	public static final net.minecraft.server.MinecraftServer SERVER = new net.minecraft.server.MinecraftServer();
	public static final IEventBus MOD_BUS = BusBuilder.builder().build();
	public static final ModContainer CONTAINER = new ModContainer("legendaryinventory");
	public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
	public static final List<ServerPlayer> PLAYERS = new ArrayList<>();
	public static final RegisterEvent REGISTRY = new RegisterEvent();
	public static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
	public static final RegisterGuiLayersEvent LAYERS = new RegisterGuiLayersEvent();
	static Map<Player, Player> pairs = new HashMap<>();
	static StandInHost instance;
	public static synchronized StandInHost start() {
		if (instance != null) return instance;
		instance = new StandInHost();
		String pkg = "com/quadavik/legendaryinventory/";
		ClassLoader loader = StandInHost.class.getClassLoader();
		try {
			List<String> names = new ArrayList<>();
			for (URL url : Collections.list(loader.getResources(pkg)))
				if (url.openConnection() instanceof JarURLConnection jar) jar.getJarFile().stream().forEach(e -> names.add(e.getName()));
				else {
					Path root = Path.of(url.toURI());
					try (var files = Files.walk(root)) { files.forEach(p -> names.add(pkg + root.relativize(p).toString().replace(java.io.File.separatorChar, '/'))); }
				}
			for (String name : names) {
				if (!name.startsWith(pkg) || !name.endsWith(".class")) continue;
				Class<?> c = Class.forName(name.replace('/', '.').replace(".class", ""), false, loader);
				EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
				// Every annotated class is registered whatever sides its value() names, whereas
				// FML skips subscribers for the other dist.
				if (sub != null && SUBSCRIBERS.add(c)) (sub.bus() == EventBusSubscriber.Bus.MOD ? MOD_BUS : EVENT_BUS).register(c);
				// Here a @Mod class must have an (IEventBus, ModContainer) constructor, whereas
				// FML also accepts other parameter lists.
				if (c.isAnnotationPresent(Mod.class)) c.getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, CONTAINER);
			}
		} catch (Exception e) { throw new IllegalStateException(e); }
		MOD_BUS.post(REGISTRY);
		for (var c : CONTAINER.configs) {
			c.getSpec().acceptConfig(configDir.resolve(c.getFileName()));
			MOD_BUS.post(new ModConfigEvent.Loading(c));
		}
		MOD_BUS.post(new RegisterPayloadHandlersEvent());
		MOD_BUS.post(KEYS);
		MOD_BUS.post(LAYERS);
		return instance;
	}
	public static Player paired(Player p) { return pairs.get(p); }
	public ServerPlayer login() {
		ServerPlayer server = new ServerPlayer(SERVER);
		LocalPlayer client = Minecraft.getInstance().player = new LocalPlayer();
		client.setUUID(server.getUUID());
		pairs.put(server, client);
		pairs.put(client, server);
		PLAYERS.add(server);
		EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn(Minecraft.getInstance().gameMode = new MultiPlayerGameMode(), client));
		EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(server));
		return server;
	}
	public LocalPlayer client() { return Minecraft.getInstance().player; }
	public void tick() {
		SERVER.tickServer(() -> true);
		for (ServerPlayer server : List.copyOf(PLAYERS)) {
			Player client = paired(server);
			server.tickCount++;
			client.tickCount++;
			// Only PlayerTickEvent.Post for the server player is posted, whereas the game also
			// posts Pre and ticks the client player.
			EVENT_BUS.post(new PlayerTickEvent.Post(server));
		}
	}
	public GuiGraphics renderHud() {
		var window = Minecraft.getInstance().getWindow();
		GuiGraphics g = new GuiGraphics(window.getGuiScaledWidth(), window.getGuiScaledHeight());
		// Layers get a null DeltaTracker, whereas the game passes its own.
		LAYERS.layers.forEach(layer -> layer.getValue().accept(g, null));
		return g;
	}
}
