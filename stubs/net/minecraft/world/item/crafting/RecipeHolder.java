// Stand-in for Minecraft's recipe holder.
package net.minecraft.world.item.crafting;

public record RecipeHolder<T extends Recipe<?>>(RecipeType<?> type, T value) {}
