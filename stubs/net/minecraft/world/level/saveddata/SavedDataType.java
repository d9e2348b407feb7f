// Stand-in for Minecraft's world data type.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;
import net.minecraft.resources.Identifier;

public record SavedDataType<T extends SavedData>(Identifier id, Supplier<T> constructor, com.mojang.serialization.Codec<T> codec, Object dataFixType) {}
