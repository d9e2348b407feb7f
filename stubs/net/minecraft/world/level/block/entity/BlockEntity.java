// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockPos pos;
	private final BlockState state;
	public Level level;

	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.pos = pos;
		this.state = state;
	}

	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return pos; }
	public BlockState getBlockState() { return state; }
	/**
	 * Does nothing here; Minecraft marks the chunk for saving and updates neighbors.
	 */
	public void setChanged() {}
	protected void loadAdditional(ValueInput input) {}
	protected void saveAdditional(ValueOutput output) {}
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {}

	/**
	 * Returns JSON here, NBT in Minecraft.
	 */
	public JsonObject saveWithoutMetadata() {
		ValueOutput output = new ValueOutput(new JsonObject());
		saveAdditional(output);
		return output.json();
	}

	public void loadWithComponents(JsonObject json) { loadAdditional(new ValueInput(json)); }
}
