// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.*;

public final class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DataStorage dataStorage;

	public ServerLevel(MinecraftServer server, Path dataDir) {
		this.server = server;
		this.dataStorage = new DataStorage(dataDir, new HashMap<>());
	}

	public MinecraftServer getServer() { return server; }
	public DataStorage getDataStorage() { return dataStorage; }

	public record DataStorage(Path dir, Map<SavedDataType<?>, SavedData> cache) {
		public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
			return (T) cache.computeIfAbsent(type, key -> {
				// Each entry is stored as a JSON file under dir; Minecraft stores saved data as
				// NBT .dat files.
				Path file = dir.resolve(type.id().getPath() + ".json");
				try {
					return Files.exists(file) ? type.codec().decode().apply(JsonParser.parseString(Files.readString(file))) : type.constructor().get();
				} catch (IOException exception) {
					throw new UncheckedIOException(exception);
				}
			});
		}

		public void save() throws IOException {
			for (SavedDataType<?> type : cache.keySet())
				if (cache.get(type).isDirty())
					Files.writeString(Files.createDirectories(dir).resolve(type.id().getPath() + ".json"), ((Codec<SavedData>) type.codec()).encode().apply(cache.get(type)).toString());
		}
	}
}
