// Stand-in for Minecraft's save output: a JSON object.
package net.minecraft.world.level.storage;

public record ValueOutput(com.google.gson.JsonObject json) {
	public void putInt(String key, int value) { json.addProperty(key, value); }
}
