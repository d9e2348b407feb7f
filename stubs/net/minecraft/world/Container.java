// Stand-in for Minecraft's container of item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack stack);
	void clearContent();
	default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
}
