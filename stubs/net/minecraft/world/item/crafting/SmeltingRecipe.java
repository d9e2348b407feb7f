// Stand-in for Minecraft's smelting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public record SmeltingRecipe(Item ingredient, ItemStack result) implements Recipe<SingleRecipeInput> {
	/**
	 * Matches one item only; Minecraft ingredients may accept several.
	 */
	public boolean matches(SingleRecipeInput input, Level level) { return input.item().is(ingredient); }
	public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) { return result.copyWithCount(result.getCount()); }
}
