// Stand-in for Minecraft's container block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	protected abstract NonNullList<ItemStack> getItems();
	/**
	 * Empty body here; Minecraft makes subclasses implement it.
	 */
	protected void setItems(NonNullList<ItemStack> items) {}
	protected Component getDefaultName() { return null; }
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) { return null; }
	/**
	 * Skips Minecraft's lock check and opens for any player.
	 */
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return createMenu(id, inventory); }
	public ItemStack getItem(int slot) { return getItems().get(slot); }
	public void setItem(int slot, ItemStack stack) { getItems().set(slot, stack); }
	public void clearContent() { getItems().replaceAll(stack -> ItemStack.EMPTY); }
}
