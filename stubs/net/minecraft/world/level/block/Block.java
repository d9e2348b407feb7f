// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
	private final BlockState defaultState = new BlockState(this);
	/**
	 * Properties are ignored here.
	 */
	public Block(Properties properties) {}
	public BlockState defaultBlockState() { return defaultState; }
}
