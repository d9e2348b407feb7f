/*
 * Registers the fast furnace block under the mod namespace and stores it in a static field that
 * block entity registration reads. The resource key is set on the properties before the block is
 * constructed. The block has 3.5 hardness and resistance and stone sounds. It has no loot table,
 * so breaking it yields no loot-table drops, and pistons cannot push it.
 */
package com.garrazo.ultimate_expandi.block;

import static com.garrazo.ultimate_expandi.UltimateExpand1Mod.MOD_ID;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

public final class UltimateExpand1Blocks {
	public static FastFurnaceBlock FAST_FURNACE;

	private UltimateExpand1Blocks() {}

	public static void register() {
		Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, "fast_furnace");
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id);
		FAST_FURNACE = Registry.register(BuiltInRegistries.BLOCK, key,
				new FastFurnaceBlock(BlockBehaviour.Properties.of().setId(key).strength(3.5F, 3.5F)
						.sound(SoundType.STONE).noLootTable().pushReaction(PushReaction.BLOCK)));
	}
}
