package com.garrazo.ultimate_expandi.mixin;

import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.CrafterBlock;
import net.minecraft.world.level.block.entity.CrafterBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The ultimate_expandi$ prefix keeps this handler's name from clashing with other mixins on
 * CrafterBlock.
 */
@Mixin(CrafterBlock.class)
abstract class CrafterBlockMixin {

    // Skips the crafter's craft whenever its grid would produce Anduril, so it cannot be crafted automatically.
    @Inject(method = "dispenseFrom", at = @At("HEAD"), cancellable = true)
    private void ultimate_expandi$rejectAutomatedAnduril(BlockState state, ServerLevel serverLevel, BlockPos pos, CallbackInfo ci) {
        // Only a crafter's block entity holds a grid to check; without one the craft runs unchanged.
        if (!(serverLevel.getBlockEntity(pos) instanceof CrafterBlockEntity crafter)) return;
        // The crafter's nine slots are read as a 3x3 grid, so the lookup matches the same shaped
        // recipe a crafting table would.
        CraftingInput input = CraftingInput.of(3, 3, crafter.getItems());
        // The check is on the assembled result, so any recipe that yields Anduril is blocked
        // whatever its id. With no matching recipe the craft runs unchanged.
        serverLevel.getServer().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, serverLevel).ifPresent(recipe -> {
            // Cancelling at HEAD skips the whole craft, so nothing else the crafter does on that pulse
            // happens while the grid matches.
            if (recipe.value().assemble(input, serverLevel.registryAccess()).is(UltimateExpand1Items.ANDURIL)) ci.cancel();
        });
    }
}
