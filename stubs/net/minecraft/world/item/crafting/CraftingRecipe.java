// Stand-in for Minecraft's shaped recipe: 3x3 items, null where empty.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public record CraftingRecipe(List<Item> grid, ItemStack result) implements Recipe<CraftingInput> {
	/**
	 * Needs the exact same grid here, with no shifting or mirroring as in Minecraft.
	 */
	public boolean matches(CraftingInput input, Level level) { return grid.equals(input.items().stream().map(ItemStack::getItem).toList()); }
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copyWithCount(result.getCount()); }
}
