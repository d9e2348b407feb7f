// Stand-in for Minecraft's block behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

	public static final class Properties {
		public static Properties of() { return new Properties(); }
		/**
		 * Each setter here ignores its argument and returns the same object.
		 */
		public Properties setId(ResourceKey<Block> key) { return this; }
		public Properties strength(float destroyTime, float explosionResistance) { return this; }
		public Properties sound(SoundType sound) { return this; }
		public Properties noLootTable() { return this; }
		public Properties pushReaction(PushReaction reaction) { return this; }
	}
}
