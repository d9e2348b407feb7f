// Stand-in for Minecraft's registry lookup, which the stand-in recipes don't consult.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {}
}
