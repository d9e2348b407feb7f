// Stand-in for Minecraft's creative tabs.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public final class CreativeModeTabs {
	public static final ResourceKey<Object> INGREDIENTS = new ResourceKey<>(Identifier.withDefaultNamespace("ingredients"));
}
