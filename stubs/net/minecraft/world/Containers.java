// Stand-in for Minecraft's item drops.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		// The position is ignored and the stack is only listed in level.drops; Minecraft spawns
		// item entities.
		if (!stack.isEmpty()) level.drops.add(stack);
	}

	public static void dropContents(Level level, BlockPos pos, Container container) {
		for (int slot = 0; slot < container.getContainerSize(); slot++) dropItemStack(level, 0, 0, 0, container.getItem(slot));
	}
}
