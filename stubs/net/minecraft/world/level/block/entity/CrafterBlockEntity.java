// Stand-in for Minecraft's crafter block entity: its grid.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class CrafterBlockEntity extends BlockEntity {
	private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);

	public CrafterBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); }
	public NonNullList<ItemStack> getItems() { return items; }
}
