// Stand-in for Minecraft's one-item recipe input.
package net.minecraft.world.item.crafting;

public record SingleRecipeInput(net.minecraft.world.item.ItemStack item) {}
