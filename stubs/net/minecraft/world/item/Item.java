// Stand-in for Minecraft's item.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class Item {
	protected final String descriptionId;
	final int maxStackSize;

	public Item(Properties properties) {
		descriptionId = ("item." + properties.id.location()).replace(':', '.');
		maxStackSize = properties.maxStackSize;
	}

	public Component getName(ItemStack stack) { return Component.translatable(descriptionId); }
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> consumer, TooltipFlag flag) {}
	/**
	 * Always false here; Minecraft is true for enchanted stacks.
	 */
	public boolean isFoil(ItemStack stack) { return false; }
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public void onCraftedBy(ItemStack stack, Player player) {}
	public interface TooltipContext {}

	public static class Properties {
		private ResourceKey<Item> id;
		private int maxStackSize = 64;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		/**
		 * Only limits the stack to one; Minecraft also sets durability, damage and speed.
		 */
		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return stacksTo(1); }
	}
}
