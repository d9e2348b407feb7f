// Stand-in for Minecraft's container saving.
package net.minecraft.world;

import com.google.gson.JsonArray;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;

public final class ContainerHelper {
	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
		JsonArray list = new JsonArray();
		// One string per slot, with "" for empty ones; Minecraft writes NBT slot entries and skips
		// empty stacks.
		items.forEach(stack -> list.add(stack.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getCount()));
		output.json().add("Items", list);
	}

	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
		for (int slot = 0; slot < items.size(); slot++) {
			String[] stack = input.json().getAsJsonArray("Items").get(slot).getAsString().split(" ");
			if (stack.length == 2) items.set(slot, new ItemStack(Items.byId(stack[0]), Integer.parseInt(stack[1])));
		}
	}
}
