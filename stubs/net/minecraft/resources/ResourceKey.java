// Stand-in for Minecraft's registry key.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
	/**
	 * Ignores the registry argument, unlike Minecraft, whose key also keeps the registry name.
	 */
	public static <T> ResourceKey<T> create(ResourceKey<?> registry, Identifier id) { return new ResourceKey<>(id); }
}
