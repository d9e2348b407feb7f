// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

public abstract class Player extends LivingEntity {
	private final FoodData foodData = new FoodData();
	public AbstractContainerMenu containerMenu;

	protected Player(ServerLevel level, UUID uuid) { super(level, uuid); }
	public FoodData getFoodData() { return foodData; }
	/**
	 * The window id is always 1 here.
	 */
	public void openMenu(BaseContainerBlockEntity provider) { containerMenu = provider.createMenu(1, new Inventory(), this); }

	public static final class FoodData {
		private int foodLevel = 20;

		/**
		 * Saturation is ignored; Minecraft also raises the saturation level.
		 */
		public void eat(int nutrition, float saturationModifier) { foodLevel = Math.min(20, foodLevel + nutrition); }
		public int getFoodLevel() { return foodLevel; }
		public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	}
}
