// Stand-in for Minecraft's registry key.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
	public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registry, Identifier id) { return new ResourceKey<>(id); }
}
