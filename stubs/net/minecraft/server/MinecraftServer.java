// Stand-in for Minecraft's server, reading data/*/recipe/*.json.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import org.slf4j.*;

public final class MinecraftServer {
	private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList(new ArrayList<>());
	private final RecipeManager recipeManager = new RecipeManager(new ArrayList<>());

	public MinecraftServer(Path worldDir) {
		overworld = new ServerLevel(this, worldDir.resolve("data"));
		recipeManager.load();
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(Path.of("world"));
		Thread input = new Thread(() -> {
			try {
				System.in.transferTo(OutputStream.nullOutputStream());
			} catch (IOException ignored) {}
		});
		input.start();
		server.start();
		for (; input.isAlive(); Thread.sleep(50)) server.tickServer();
		server.stop();
	}

	public void start() {
		ServerLifecycleEvents.SERVER_STARTED.invoke(this);
	}

	/**
	 * Ticks only the overworld, then each player, then END_SERVER_TICK; Fabric API also has
	 * START_SERVER_TICK, which this stub never fires.
	 */
	public void tickServer() {
		overworld.tick();
		playerList.getPlayers().forEach(LivingEntity::tick);
		ServerTickEvents.END_SERVER_TICK.invoke(this);
	}

	public void stop() throws IOException {
		ServerLifecycleEvents.SERVER_STOPPED.invoke(this);
		overworld.getDataStorage().save();
		LOGGER.info("Server stopped");
	}

	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public record PlayerList(List<ServerPlayer> getPlayers) {}

	public record RecipeManager(List<RecipeHolder<?>> recipes) {
		private void load() {
			try {
				for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data")))
					try (Stream<Path> files = Files.walk(Path.of(url.toURI()))) {
						for (Path file : files.filter(path -> path.getParent().endsWith("recipe")).toList()) read(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
					}
			} catch (Exception exception) {
				throw new IllegalStateException(exception);
			}
		}

		private void read(JsonObject json) {
			JsonObject result = json.getAsJsonObject("result");
			ItemStack stack = new ItemStack(Items.byId(result.get("id").getAsString()), 1);
			// Only smelting and shaped crafting are read, each ingredient a single item id; other
			// recipe types are skipped, while Minecraft reads many more.
			if (json.get("type").getAsString().equals("minecraft:smelting"))
				recipes.add(new RecipeHolder<>(RecipeType.SMELTING, new SmeltingRecipe(Items.byId(json.get("ingredient").getAsString()), stack)));
			if (json.get("type").getAsString().equals("minecraft:crafting_shaped"))
				recipes.add(new RecipeHolder<>(RecipeType.CRAFTING, new CraftingRecipe(String.join("", json.getAsJsonArray("pattern").asList().stream()
						.map(JsonElement::getAsString).toList()).chars().mapToObj(c -> c == ' ' ? null : Items.byId(json.getAsJsonObject("key").get("" + (char) c).getAsString())).toList(), stack)));
		}

		public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
			return recipes.stream().filter(recipe -> recipe.type() == type).map(recipe -> (RecipeHolder<T>) recipe).filter(recipe -> recipe.value().matches(input, level)).findFirst();
		}
	}
}
