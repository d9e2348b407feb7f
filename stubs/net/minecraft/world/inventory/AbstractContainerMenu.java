// Stand-in for Minecraft's container menu.
package net.minecraft.world.inventory;

import java.util.*;

public abstract class AbstractContainerMenu {
	protected final List<Slot> slots = new ArrayList<>();
	public Slot getSlot(int index) { return slots.get(index); }
}
