// Stand-in for Minecraft 1.21.1: with NeoForge's data attachments.
package net.minecraft.world.entity;
import java.util.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.minecraft.world.level.Level;
public abstract class Entity {
	public int tickCount;
	Level level;
	UUID uuid = UUID.randomUUID();
	Map<AttachmentType<?>, Object> data = new HashMap<>();
	protected Entity(Level l) { level = l; }
	public Level level() { return level; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID id) { uuid = id; }
	public <T> T getData(AttachmentType<T> type) { return (T) data.computeIfAbsent(type, t -> type.defaultValue().get()); }
	public <T> T getData(java.util.function.Supplier<AttachmentType<T>> type) { return getData(type.get()); }
}
