package com.garrazo.ultimate_expandi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.CrafterBlockEntity;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RecipeTest {
	private static final Item D = Items.DIAMOND, G = Items.GOLD_INGOT, I = Items.IRON_INGOT, S = Items.STICK, W = Items.WHEAT;

	@TempDir
	Path world;

	@Test
	void eachItemIsCraftedFromItsRecipeJson() {
		ServerLevel level = TestHost.server(world).overworld();
		assertEquals(UltimateExpand1Items.ANDURIL, craft(level, null, D, null, G, D, G, null, S, null));
		assertEquals(UltimateExpand1Items.FAST_FURNACE, craft(level, I, I, I, I, null, I, I, I, I));
		assertEquals(UltimateExpand1Items.CORNUCOPIA, craft(level, null, G, null, G, W, G, null, G, null));
	}

	@Test
	void crafterSkipsAndurilButCraftsOtherRecipes() {
		ServerLevel level = TestHost.server(world).overworld();
		CrafterBlockEntity anduril = crafter(null, D, null, G, D, G, null, S, null);
		CrafterBlockEntity furnace = crafter(I, I, I, I, null, I, I, I, I);
		CrafterBlockEntity.serverTick(level, anduril.getBlockPos(), null, anduril);
		assertTrue(level.drops.isEmpty() && anduril.getItem(1).is(D));
		CrafterBlockEntity.serverTick(level, furnace.getBlockPos(), null, furnace);
		assertEquals(List.of(UltimateExpand1Items.FAST_FURNACE), level.drops.stream().map(ItemStack::getItem).toList());
		assertTrue(furnace.getItem(0).isEmpty());
	}

	private static List<ItemStack> grid(Item... items) {
		return Arrays.stream(items).map(item -> item == null ? ItemStack.EMPTY : new ItemStack(item, 1)).toList();
	}

	private static Item craft(ServerLevel level, Item... items) {
		CraftingInput input = CraftingInput.of(3, 3, grid(items));
		return level.getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
				.map(recipe -> recipe.value().assemble(input).getItem()).orElse(null);
	}

	private static CrafterBlockEntity crafter(Item... items) {
		CrafterBlockEntity crafter = new CrafterBlockEntity(new BlockPos(0, 0, 0), null);
		List<ItemStack> grid = grid(items);
		for (int slot = 0; slot < 9; slot++) crafter.setItem(slot, grid.get(slot));
		return crafter;
	}
}
