/*
 * Keeps, in the overworld's saved data, the current Bingo game id and how many Andurils each
 * player has crafted in that game. Counts are serialized as "uuid=count" strings and parsed back
 * leniently. ensureGame wipes the counts when a different game id arrives, claim raises a count,
 * and reset clears everything under a given game id, which may be null.
 */
package com.garrazo.ultimate_expandi.bingo;

import static com.garrazo.ultimate_expandi.UltimateExpand1Mod.MOD_ID;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class AndurilCraftState extends SavedData {
	public static final Codec<AndurilCraftState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.STRING.optionalFieldOf("gameId").forGetter(s -> Optional.ofNullable(s.gameId)),
			Codec.STRING.listOf().optionalFieldOf("craftedPlayers", List.of())
					.forGetter(s -> s.crafted.entrySet().stream()
							.map(entry -> entry.getKey() + "=" + entry.getValue()).toList())
	).apply(instance, AndurilCraftState::new));

	public static final SavedDataType<AndurilCraftState> TYPE = new SavedDataType<>(
			Identifier.fromNamespaceAndPath(MOD_ID, "anduril_craft_limits"),
			AndurilCraftState::new,
			CODEC,
			null
	);

	private String gameId;
	private final Map<UUID, Integer> crafted = new HashMap<>();

	public AndurilCraftState() {}

	/**
	 * Each string becomes one map entry. "id=3" gives 3, "id=-2" is clamped to 0, and a bare "id"
	 * without '=' counts as 1. A bad UUID or number throws an IllegalArgumentException
	 * (NumberFormatException is a subclass), which skips only that entry.
	 */
	private AndurilCraftState(Optional<String> id, List<String> players) {
		this.gameId = id.orElse(null);
		players.forEach(value -> {
			try {
				String[] parts = value.split("=", 2);
				this.crafted.put(UUID.fromString(parts[0]), parts.length == 2
						? Math.max(0, Integer.parseInt(parts[1])) : 1);
			} catch (IllegalArgumentException ignored) {}
		});
	}

	public static AndurilCraftState get(MinecraftServer server) {
		return server.overworld().getDataStorage().computeIfAbsent(TYPE);
	}

	/**
	 * A null id leaves the state untouched, so an absent game never erases counts; a changed id
	 * clears them.
	 */
	public void ensureGame(UUID id) {
		String value = id == null ? null : id.toString();
		if (value != null && !value.equals(gameId)) {
			gameId = value;
			crafted.clear();
			setDirty();
		}
	}

	public int count(UUID player) {
		return crafted.getOrDefault(player, 0);
	}

	/**
	 * Checks and increments in one step. With limit 1, the first call moves the count from 0 to 1
	 * and returns true, and later calls return false.
	 */
	public boolean claim(UUID player, int limit) {
		int current = count(player);
		if (current >= limit) return false;
		crafted.put(player, current + 1);
		setDirty();
		return true;
	}

	public void reset(UUID next) {
		gameId = next == null ? null : next.toString();
		crafted.clear();
		setDirty();
	}
}
