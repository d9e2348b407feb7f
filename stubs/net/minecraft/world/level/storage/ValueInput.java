// Stand-in for Minecraft's save input: a JSON object.
package net.minecraft.world.level.storage;

public record ValueInput(com.google.gson.JsonObject json) {
	public int getIntOr(String key, int fallback) { return json.has(key) ? json.get(key).getAsInt() : fallback; }
}
