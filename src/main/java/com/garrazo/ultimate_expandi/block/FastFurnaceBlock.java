/*
 * Creates a FastFurnaceBlockEntity for each placed block and attaches its static serverTick on the
 * server side only. A server-side right-click without an item opens that entity as the player's
 * menu.
 */
package com.garrazo.ultimate_expandi.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The furnace block only hosts its block entity, which does the smelting on the server.
 */
public final class FastFurnaceBlock extends BaseEntityBlock {
	public FastFurnaceBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new FastFurnaceBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The client gets no ticker, so smelting runs only on the server; createTickerHelper also
		// gives null when the requested type is not FAST_FURNACE.
		return level.isClientSide() ? null
				: createTickerHelper(type, UltimateExpand1BlockEntities.FAST_FURNACE, FastFurnaceBlockEntity::serverTick);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof FastFurnaceBlockEntity furnace) player.openMenu(furnace);
		// SUCCESS is returned on both sides, even when no furnace entity stands at pos, so the
		// click is consumed either way.
		return InteractionResult.SUCCESS;
	}
}
