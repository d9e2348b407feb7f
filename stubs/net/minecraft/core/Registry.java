// Stand-in for Minecraft's registry: values by id.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
	private final Map<Identifier, T> values = new HashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		// A duplicate id overwrites here; Minecraft rejects duplicates and registration after
		// freezing.
		registry.values.put(id, value);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.location(), value); }
	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) { return new Holder.Reference<>(register(registry, id, value)); }
	/**
	 * Missing ids give null here; Minecraft's item and block registries give air.
	 */
	public T getValue(Identifier id) { return values.get(id); }
	public Identifier getKey(T value) { return values.keySet().stream().filter(id -> values.get(id) == value).findFirst().orElse(null); }
}
