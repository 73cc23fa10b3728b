// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.GameType;
public abstract class Player extends Entity {
	Inventory inventory = new Inventory();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	HumanoidArm mainArm = HumanoidArm.RIGHT;
	GameType gameMode = GameType.SURVIVAL;
	AttributeInstance speed = new AttributeInstance(Attributes.MOVEMENT_SPEED);
	protected Player(net.minecraft.world.level.Level l) { super(l); containerMenu = inventoryMenu = new InventoryMenu(inventory, !l.isClientSide, this); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Returns a fresh Abilities on each call, while Minecraft keeps one per player.
	 */
	public Abilities getAbilities() { return new Abilities(); }
	/**
	 * Ignores the attribute asked for.
	 */
	public AttributeInstance getAttribute(Attribute a) { return speed; }
	public HumanoidArm getMainArm() { return mainArm; }
	public void setMainArm(HumanoidArm arm) { mainArm = arm; }
	public net.minecraft.world.item.ItemStack getOffhandItem() { return inventory.getItem(40); }
	public void setGameMode(GameType mode) { gameMode = mode; }
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	/**
	 * Does nothing here.
	 */
	public void take(Entity e, int n) {}
}
