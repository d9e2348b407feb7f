package com.garrazo.ultimate_expandi.mixin;

import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.CrafterBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CrafterBlockEntity.class)
abstract class CrafterBlockEntityMixin {

    // Skips the crafter tick whenever its grid would produce Anduril, so it cannot be crafted automatically.
    @Inject(method = "serverTick", at = @At("HEAD"), cancellable = true)
    private static void ultimate_expandi$rejectAutomatedAnduril(Level level, BlockPos pos, BlockState state,
                                                                     CrafterBlockEntity crafter, CallbackInfo ci) {
        // Only a server level has a recipe manager to consult; on any other level the tick runs
        // unchanged.
        if (!(level instanceof ServerLevel serverLevel)) return;
        // The crafter's nine slots are read as a 3x3 grid, so the lookup matches the same shaped
        // recipe a crafting table would.
        CraftingInput input = CraftingInput.of(3, 3, crafter.getItems());
        serverLevel.getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, serverLevel).ifPresent(recipe -> {
            // Cancelling at HEAD skips the whole tick, so nothing else the crafter does that tick
            // happens while the grid matches.
            if (recipe.value().assemble(input).is(UltimateExpand1Items.ANDURIL)) ci.cancel();
        });
    }
}
