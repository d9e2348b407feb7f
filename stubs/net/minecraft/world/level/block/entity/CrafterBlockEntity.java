// Stand-in for Minecraft's crafter.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class CrafterBlockEntity {
	private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);

	public static void serverTick(Level level, BlockPos pos, BlockState state, CrafterBlockEntity crafter) {
		CraftingInput input = CraftingInput.of(3, 3, crafter.items);
		((ServerLevel) level).getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level).ifPresent(recipe -> {
			Containers.dropItemStack(level, 0, 0, 0, recipe.value().assemble(input));
			crafter.items.forEach(stack -> stack.shrink(1));
		});
	}

	public NonNullList<ItemStack> getItems() { return items; }
}
