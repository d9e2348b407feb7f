/*
 * Hooks into slot pickup checks so that a server player taking Anduril from a crafting result slot
 * is ruled by the per-game craft limit; other slots, items and client-side players keep the normal
 * check.
 */
package com.garrazo.ultimate_expandi.mixin;

import com.garrazo.ultimate_expandi.bingo.PerGameCraftLimitManager;
import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Slot.class)
abstract class SlotMixin {

    // Taking Anduril out of a crafting result slot is subject to the per-game craft limit.
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void ultimate_expandi$guardAndurilResult(Player player, CallbackInfoReturnable<Boolean> cir) {
        // The double cast lets the mixin refer to the Slot it is applied to.
        Slot self = (Slot) (Object) this;
        if (self instanceof ResultSlot && self.getItem().is(UltimateExpand1Items.ANDURIL)
                && player instanceof ServerPlayer serverPlayer) {
            // Setting a return value cancels the original method, so the limit's answer stands
            // even when it allows pickup.
            cir.setReturnValue(PerGameCraftLimitManager.mayTake(serverPlayer));
        }
    }
}
