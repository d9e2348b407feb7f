// Stand-in for Minecraft's crafting result slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class ResultSlot extends Slot {
	public ResultSlot(net.minecraft.world.Container container, int slot) { super(container, slot); }
	/**
	 * Runs only the item's onCraftedBy; Minecraft also handles recipe remainders.
	 */
	public void onTake(Player player, ItemStack stack) { stack.getItem().onCraftedBy(stack, player); }
}
