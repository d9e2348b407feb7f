// Stand-in for Fabric API's creative tab events.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
	private static final Map<ResourceKey<?>, Event<Consumer<Item>>> EVENTS = new HashMap<>();
	public static Event<Consumer<Item>> modifyOutputEvent(ResourceKey<?> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event<>()); }
}
