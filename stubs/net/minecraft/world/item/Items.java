// Stand-in for Minecraft's items that recipes name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
	public static final Item DIAMOND = register("diamond"), GOLD_INGOT = register("gold_ingot"), IRON_INGOT = register("iron_ingot"),
			RAW_IRON = register("raw_iron"), STICK = register("stick"), WHEAT = register("wheat");

	private static Item register(String path) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
		return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
	}

	/** Any item by id; calling it registers the vanilla ones first. */
	public static Item byId(String id) { return BuiltInRegistries.ITEM.getValue(Identifier.parse(id)); }
}
