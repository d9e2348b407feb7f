// Stand-in for Minecraft's crafter block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.entity.CrafterBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class CrafterBlock {
	/** The game calls this on a redstone pulse. */
	public void dispenseFrom(BlockState state, ServerLevel level, BlockPos pos) {
		CrafterBlockEntity crafter = (CrafterBlockEntity) level.getBlockEntity(pos);
		CraftingInput input = CraftingInput.of(3, 3, crafter.getItems());
		level.getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level).ifPresent(recipe -> {
			// Drops with no position; Minecraft ejects from the crafter's front and returns
			// crafting remainders.
			Containers.dropItemStack(level, 0, 0, 0, recipe.value().assemble(input, level.registryAccess()));
			crafter.getItems().forEach(stack -> stack.shrink(1));
		});
	}
}
