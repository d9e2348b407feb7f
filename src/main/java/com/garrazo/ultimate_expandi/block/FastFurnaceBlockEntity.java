/*
 * Implements a single-use furnace block. Input placed in slot 0 is smelted in bulk, and the block
 * then destroys itself. The server tick waits one tick after input appears and looks up the
 * smelting recipe for a single item. It then drops the result, multiplied by the processed count,
 * as item entities and removes the block. The menu is a hopper menu over the five slots, and
 * whatever remains in them is scattered when the block is removed.
 */
package com.garrazo.ultimate_expandi.block;

import com.garrazo.ultimate_expandi.config.UltimateExpand1Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class FastFurnaceBlockEntity extends BaseContainerBlockEntity {
	private NonNullList<ItemStack> items = NonNullList.withSize(5, ItemStack.EMPTY);
	/**
	 * -1 means idle and 0 means a pass is armed for the next tick. The value is saved, so a reload
	 * keeps the phase.
	 */
	private int processDelay = -1;

	public FastFurnaceBlockEntity(BlockPos pos, BlockState state) {
		super(UltimateExpand1BlockEntities.FAST_FURNACE, pos, state);
	}

	public static void serverTick(Level level, BlockPos pos, BlockState state, FastFurnaceBlockEntity blockEntity) {
		if (!(level instanceof ServerLevel serverLevel)) return;
		ItemStack input = blockEntity.items.getFirst();
		if (input.isEmpty()) {
			blockEntity.processDelay = -1;
			return;
		}
		// The first tick with input only arms the timer. On the following tick, 0 fails the > 0
		// test and the decrement leaves -1, so smelting proceeds.
		if (blockEntity.processDelay < 0) {
			blockEntity.processDelay = 0;
			blockEntity.setChanged();
			return;
		}
		if (blockEntity.processDelay-- > 0) return;

		ItemStack probe = input.copyWithCount(1);
		RecipeHolder<SmeltingRecipe> recipe = serverLevel.getServer().getRecipeManager()
				.getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(probe), level).orElse(null);
		// When there is no recipe, or the result below is empty, the delay returns to -1. The
		// lookup then repeats every other tick for as long as the item stays in the slot.
		if (recipe == null) {
			blockEntity.processDelay = -1;
			return;
		}
		// Caps the batch size. For example, 40 items with a cap of 32 smelts 32 and leaves 8 in
		// the slot, which preRemoveSideEffects scatters when removeBlock runs.
		int processed = Math.min(input.getCount(), UltimateExpand1Config.fastFurnaceMaxItems());
		ItemStack unitResult = recipe.value().assemble(new SingleRecipeInput(probe), serverLevel.registryAccess());
		if (unitResult.isEmpty()) {
			blockEntity.processDelay = -1;
			return;
		}
		input.shrink(processed);
		blockEntity.setChanged();
		dropMultiplied(level, pos, unitResult, processed);
		level.removeBlock(pos, false);
	}

	private static void dropMultiplied(Level level, BlockPos pos, ItemStack unit, int multiplier) {
		// Splits the total into stacks no larger than the item's maximum. A unit of 1 multiplied
		// by 100, with a stack limit of 64, drops 64 and then 36.
		int remaining = unit.getCount() * multiplier;
		while (remaining > 0) {
			int amount = Math.min(remaining, unit.getMaxStackSize());
			Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
					unit.copyWithCount(amount));
			remaining -= amount;
		}
	}

	@Override public boolean canPlaceItem(int slot, ItemStack stack) { return slot == 0; }
	@Override public int getContainerSize() { return 5; }
	@Override protected NonNullList<ItemStack> getItems() { return items; }
	@Override protected void setItems(NonNullList<ItemStack> items) { this.items = items; }
	@Override protected Component getDefaultName() { return Component.translatable("container.ultimate_expandi.fast_furnace"); }
	@Override protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new HopperMenu(id, inventory, this);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		ContainerHelper.loadAllItems(input, this.items);
		this.processDelay = input.getIntOr("ProcessDelay", -1);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		ContainerHelper.saveAllItems(output, this.items);
		output.putInt("ProcessDelay", this.processDelay);
	}

	@Override
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
		// Only the server scatters the contents. The container is cleared on both sides before the
		// superclass step runs.
		if (this.level != null && !this.level.isClientSide()) Containers.dropContents(this.level, pos, this);
		this.clearContent();
		super.preRemoveSideEffects(pos, state);
	}
}
