/*
 * Registers the fast furnace block entity type under the mod namespace. The static field stays
 * null until register runs, and registration must come after the block's, because the type is
 * bound to that block.
 */
package com.garrazo.ultimate_expandi.block;

import static com.garrazo.ultimate_expandi.UltimateExpand1Mod.MOD_ID;

import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class UltimateExpand1BlockEntities {
	public static BlockEntityType<FastFurnaceBlockEntity> FAST_FURNACE;

	private UltimateExpand1BlockEntities() {}

	public static void register() {
		FAST_FURNACE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
				Identifier.fromNamespaceAndPath(MOD_ID, "fast_furnace"),
				new BlockEntityType<>(FastFurnaceBlockEntity::new, Set.of(UltimateExpand1Blocks.FAST_FURNACE)));
	}
}
