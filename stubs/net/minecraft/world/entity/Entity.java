// Stand-in for Minecraft 1.21.1: with NeoForge's data attachments.
package net.minecraft.world.entity;
import java.util.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.minecraft.world.level.Level;
public abstract class Entity {
	public int tickCount;
	static int nextId;
	int id = ++nextId;
	Level level;
	UUID uuid = UUID.randomUUID();
	Map<AttachmentType<?>, Object> data = new HashMap<>();
	protected Entity(Level l) { level = l; }
	public Level level() { return level; }
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	// As in Minecraft, entities are equal by id; a respawned player is given the old player's id.
	@Override public boolean equals(Object o) { return o instanceof Entity e && e.id == id; }
	@Override public int hashCode() { return id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID id) { uuid = id; }
	public <T> T getData(AttachmentType<T> type) { return (T) data.computeIfAbsent(type, t -> type.defaultValue().get()); }
	public <T> T getData(java.util.function.Supplier<AttachmentType<T>> type) { return getData(type.get()); }
}
