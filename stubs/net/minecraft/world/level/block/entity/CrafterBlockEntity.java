// Stand-in for Minecraft's crafter block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class CrafterBlockEntity extends BlockEntity {
	private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);

	/**
	 * Type, position and state are null here.
	 */
	public CrafterBlockEntity() { super(null, null, null); }
	public NonNullList<ItemStack> getItems() { return items; }
}
