// Stand-in for Minecraft's hopper menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public final class HopperMenu extends AbstractContainerMenu {
	public HopperMenu(int id, Inventory inventory, Container container) {
		// Player inventory slots are not added here.
		for (int slot = 0; slot < 5; slot++) slots.add(new Slot(container, slot));
	}
}
