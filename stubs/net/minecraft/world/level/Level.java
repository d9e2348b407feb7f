// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
	public final List<ItemStack> drops = new ArrayList<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	/**
	 * Returns a new empty lookup on each call.
	 */
	public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() {}; }
	public boolean isClientSide() { return false; }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	public void setBlock(BlockPos pos, BlockState state, int flags) {
		// Every state must belong to a BaseEntityBlock; flags are ignored and only the block
		// entity is stored.
		BlockEntity blockEntity = ((BaseEntityBlock) state.getBlock()).newBlockEntity(pos, state);
		blockEntity.level = this;
		blockEntities.put(pos, blockEntity);
	}

	public void removeBlock(BlockPos pos, boolean moving) {
		BlockEntity blockEntity = blockEntities.remove(pos);
		if (blockEntity != null) blockEntity.preRemoveSideEffects(pos, blockEntity.getBlockState());
	}

	public void tick() {
		for (BlockEntity entity : List.copyOf(blockEntities.values())) {
			BlockState state = entity.getBlockState();
			BlockEntityTicker<BlockEntity> ticker = ((BaseEntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<BlockEntity>) entity.getType());
			if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
		}
	}
}
