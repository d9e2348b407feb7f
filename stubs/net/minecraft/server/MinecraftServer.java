// Stand-in for Minecraft's dedicated server: one level, its players, the recipes; ticks until input ends.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;

import org.slf4j.LoggerFactory;

public final class MinecraftServer {
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final RecipeManager recipeManager = new RecipeManager();

	public MinecraftServer(Path worldDir) { overworld = new ServerLevel(this, worldDir.resolve("data")); }

	/** Runs the server in ./world, 20 ticks a second, until standard input ends. */
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(Path.of("world"));
		Thread input = new Thread(() -> {
			try {
				System.in.transferTo(OutputStream.nullOutputStream());
			} catch (IOException ignored) {}
		});
		input.start();
		server.start();
		while (input.isAlive()) {
			server.tickServer();
			Thread.sleep(50);
		}
		server.stop();
	}

	public void start() {
		ServerLifecycleEvents.SERVER_STARTED.invoke(this);
		LoggerFactory.getLogger("Minecraft").info("Server started");
	}

	public void tickServer() {
		overworld.tick();
		playerList.players.forEach(LivingEntity::tick);
		ServerTickEvents.END_SERVER_TICK.invoke(this);
	}

	public void stop() throws IOException {
		ServerLifecycleEvents.SERVER_STOPPED.invoke(this);
		overworld.getDataStorage().save();
		LoggerFactory.getLogger("Minecraft").info("Server stopped");
	}

	public ServerLevel overworld() { return overworld; }

	public PlayerList getPlayerList() { return playerList; }

	public RecipeManager getRecipeManager() { return recipeManager; }

	public static final class PlayerList {
		private final List<ServerPlayer> players = new ArrayList<>();

		public List<ServerPlayer> getPlayers() { return players; }
	}

	/** Reads every data/NAMESPACE/recipe/*.json on the classpath, as the game reads its data packs. */
	public static final class RecipeManager {
		private final Map<RecipeType<?>, List<RecipeHolder<?>>> recipes = new HashMap<>();

		RecipeManager() {
			try {
				for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data")))
					try (Stream<Path> files = Files.walk(Path.of(url.toURI()))) {
						for (Path file : files.filter(path -> path.getParent().endsWith("recipe")).toList()) read(file);
					}
			} catch (Exception exception) {
				throw new IllegalStateException("Cannot read recipes", exception);
			}
		}

		private void read(Path file) throws IOException {
			JsonObject json;
			try (Reader reader = Files.newBufferedReader(file)) {
				json = JsonParser.parseReader(reader).getAsJsonObject();
			}
			JsonObject result = json.getAsJsonObject("result");
			ItemStack stack = new ItemStack(Items.byId(result.get("id").getAsString()), result.has("count") ? result.get("count").getAsInt() : 1);
			Identifier id = Identifier.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(), file.getFileName().toString().replace(".json", ""));
			String type = json.get("type").getAsString();
			if (type.equals(RecipeType.SMELTING.name())) {
				add(RecipeType.SMELTING, new RecipeHolder<>(id, new SmeltingRecipe(Items.byId(json.get("ingredient").getAsString()), stack)));
			} else if (type.equals(RecipeType.CRAFTING.name())) {
				Map<Character, Item> key = new HashMap<>();
				json.getAsJsonObject("key").entrySet().forEach(entry -> key.put(entry.getKey().charAt(0), Items.byId(entry.getValue().getAsString())));
				List<String> pattern = json.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList();
				add(RecipeType.CRAFTING, new RecipeHolder<>(id, new CraftingRecipe(pattern, key, stack)));
			}
		}

		private void add(RecipeType<?> type, RecipeHolder<?> recipe) { recipes.computeIfAbsent(type, key -> new ArrayList<>()).add(recipe); }

		@SuppressWarnings("unchecked")
		public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
			return recipes.getOrDefault(type, List.of()).stream().map(recipe -> (RecipeHolder<T>) recipe)
					.filter(recipe -> recipe.value().matches(input, level)).findFirst();
		}
	}
}
