// Stand-in for Minecraft's server level and its data storage, one JSON file per data type.
package net.minecraft.server.level;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DataStorage dataStorage;

	public ServerLevel(MinecraftServer server, Path dataDir) {
		this.server = server;
		this.dataStorage = new DataStorage(dataDir);
	}

	public MinecraftServer getServer() { return server; }

	public DataStorage getDataStorage() { return dataStorage; }

	public static final class DataStorage {
		private final Path dir;
		private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

		DataStorage(Path dir) { this.dir = dir; }

		private Path file(SavedDataType<?> type) { return dir.resolve(type.id().getNamespace()).resolve(type.id().getPath() + ".json"); }

		/** Read back through the type's codec when its file exists, else new. */
		@SuppressWarnings("unchecked")
		public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
			return (T) cache.computeIfAbsent(type, key -> {
				if (!Files.exists(file(type))) return type.constructor().get();
				try (Reader reader = Files.newBufferedReader(file(type))) {
					return type.codec().decode().apply(JsonParser.parseReader(reader));
				} catch (IOException exception) {
					throw new UncheckedIOException(exception);
				}
			});
		}

		@SuppressWarnings("unchecked")
		public void save() throws IOException {
			for (Map.Entry<SavedDataType<?>, SavedData> entry : cache.entrySet()) {
				if (!entry.getValue().isDirty()) continue;
				Files.createDirectories(file(entry.getKey()).getParent());
				Files.writeString(file(entry.getKey()), ((SavedDataType<SavedData>) entry.getKey()).codec().encode().apply(entry.getValue()).toString());
				entry.getValue().setDirty(false);
			}
		}
	}
}
