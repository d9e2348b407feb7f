// Stand-in for Minecraft's menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final Container container;
	private final int slot;

	public Slot(Container container, int slot) {
		this.container = container;
		this.slot = slot;
	}

	public ItemStack getItem() { return container.getItem(slot); }
	public boolean mayPlace(ItemStack stack) { return container.canPlaceItem(slot, stack); }
	public boolean mayPickup(Player player) { return true; }
	public void onTake(Player player, ItemStack stack) {}

	public ItemStack safeTake(int count, Player player) {
		if (!mayPickup(player)) return ItemStack.EMPTY;
		// The count is not capped at the size of the stack held, unlike Minecraft's safeTake.
		ItemStack taken = getItem().copyWithCount(count);
		getItem().shrink(count);
		onTake(player, taken);
		return taken;
	}
}
