/*
 * Runs the mod against the stub game end to end. Before each test a fresh MinecraftServer is built
 * over a JUnit temp directory, one ServerPlayer is added, and System.err is redirected into an
 * in-memory buffer so tests can search the mod's messages. Tests act by ticking the server,
 * reading level.drops, block entities and effects, and swapping the Bingo API instance to set the
 * game state. The config file lives under a relative config folder, not the temp world, so its
 * contents and the loaded values carry over from one test to the next.
 */
package com.garrazo.ultimate_expandi;

import static com.garrazo.ultimate_expandi.item.UltimateExpand1Items.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import com.garrazo.ultimate_expandi.bingo.AndurilCraftState;
import com.garrazo.ultimate_expandi.block.*;
import com.garrazo.ultimate_expandi.compat.JeiCompatibility;
import com.garrazo.ultimate_expandi.config.UltimateExpand1Config;
import com.garrazo.ultimate_expandi.effect.UltimateExpand1Effects;
import com.garrazo.ultimate_expandi.item.FeatureItems;
import com.google.gson.JsonParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import me.jfenn.bingo.api.*;
import me.jfenn.bingo.api.data.BingoGameStatus;
import me.jfenn.bingo.api.event.GameStartedEvent;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.CrafterBlock;
import net.minecraft.world.level.block.entity.CrafterBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.platform.launcher.*;

/** The jobs, with the mod booted before JUnit loads a game class, which would then miss the mixins. */
public class UltimateExpandiTest implements LauncherSessionListener {
	/**
	 * Shared by the placed furnace, the crafter that crafter() installs, and the unplaced furnace
	 * entity that take() builds.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * Relative, like the stub loader's config directory, so it resolves against the working
	 * directory rather than the temp world.
	 */
	private static final Path CONFIG = Path.of("config/ultimate_expandi.json");
	/**
	 * Letters of the crafter() grid strings; KEY.get gives null for any letter not listed here.
	 */
	private static final Map<Character, Item> KEY = Map.of('D', DIAMOND, 'G', GOLD_INGOT, 'S', STICK, 'I', IRON_INGOT, 'W', WHEAT);
	/**
	 * JUnit gives each test a new empty directory, so saved data starts empty; the JEI test also
	 * runs its child process there.
	 */
	@TempDir
	Path world;
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;
	/**
	 * Filled by the stream that join() installs as System.err; it is never cleared within a test,
	 * so the rejoin in the Anduril test keeps earlier output.
	 */
	ByteArrayOutputStream log = new ByteArrayOutputStream();

	/**
	 * Boot's checked exceptions are rethrown unchecked because this override cannot declare them.
	 */
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			FabricLoader.boot();
		} catch (Exception exception) {
			throw new IllegalStateException(exception);
		}
	}

	/**
	 * Also called directly by the Anduril limit test to simulate a restart: server, level and
	 * player are all replaced, and the new server is built over the same temp directory whose data
	 * the earlier stop() saved.
	 */
	@BeforeEach
	void join() {
		System.setErr(new PrintStream(log, true));
		server = new MinecraftServer(world);
		server.start();
		level = server.overworld();
		// The assignment inside add keeps the field pointing at the player the server ticks.
		server.getPlayerList().getPlayers().add(player = new ServerPlayer(level, UUID.randomUUID()));
	}

	/**
	 * Registry lookups by id must return the very objects held in the mod's static fields, and the
	 * ingredients tab event must add the three items in this order.
	 */
	@Test
	void bootRegistersEverythingUnderTheModId() {
		assertSame(UltimateExpand1Effects.SUSTAINED_SATIETY.value(), BuiltInRegistries.MOB_EFFECT.getValue(id("sustained_satiety")));
		assertSame(UltimateExpand1Blocks.FAST_FURNACE, BuiltInRegistries.BLOCK.getValue(id("fast_furnace")));
		assertSame(UltimateExpand1BlockEntities.FAST_FURNACE, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("fast_furnace")));
		List<Item> items = List.of(ANDURIL, FAST_FURNACE, CORNUCOPIA), tab = new ArrayList<>();
		assertEquals(items, Stream.of("anduril", "fast_furnace", "cornucopia").map(path -> BuiltInRegistries.ITEM.getValue(id(path))).toList());
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).invoke(tab::add);
		assertEquals(items, tab);
	}

	/** The README's start, beside a mod of id jei. */
	@Test
	void startBootsLogsJeiWritesTheConfigAndServesUntilInputEnds() throws Exception {
		// A fabric.mod.json with id jei on the child's classpath makes the stub loader report jei
		// as loaded.
		Files.writeString(Files.createDirectories(world.resolve("jei")).resolve("fabric.mod.json"), "{\"id\": \"jei\"}");
		// Starts a second JVM with the same java command and classpath plus the jei folder,
		// running the stub loader's main in the temp world with stderr merged into stdout.
		Process process = new ProcessBuilder(ProcessHandle.current().info().command().orElseThrow(), "-cp", System.getProperty("java.class.path")
				+ File.pathSeparator + world.resolve("jei"), "net.fabricmc.loader.api.FabricLoader").directory(world.toFile()).redirectErrorStream(true).start();
		// Closing the child's stdin ends the stub server's input thread, so its tick loop stops
		// and the process can exit.
		process.getOutputStream().close();
		// This local shadows the log field; this.log below is the in-process stderr buffer.
		String log = new String(process.getInputStream().readAllBytes());
		// Requires exit code 0 and, in this order, the JEI message, both ids (this mod first, then
		// jei), and the stop message.
		assertTrue(process.waitFor() == 0 && log.matches("(?s).*JEI detected.*Initialised mods \\[ultimate_expandi, jei].*Server stopped.*"), log);
		// In this JVM jei is not on the classpath, so the same call must write nothing mentioning
		// JEI.
		JeiCompatibility.initialize();
		assertFalse(this.log.toString().contains("JEI"));
	}

	@Test
	void configUsesValidValuesAndRewritesTheFile() throws Exception {
		// 3 and 20 are kept, while 65 for fastFurnaceMaxItems is rejected and replaced by its
		// default of 32.
		assertEquals(List.of(3, 32, 20), load("{\"andurilPerPlayerPerGameLimit\": 3, \"fastFurnaceMaxItems\": 65, \"cornucopiaEffectDurationTicks\": 20}"));
		// Unparseable JSON resets every value, including the 5 it names, to the defaults 1, 32 and
		// 3600.
		assertEquals(List.of(1, 32, 3600), load("{\"andurilPerPlayerPerGameLimit\": 5,"));
		// With no file, load must still give defaults, and the helper's read then proves the file
		// was written again.
		Files.delete(CONFIG);
		assertEquals(List.of(1, 32, 3600), load(null));
	}

	/**
	 * Index after splitting: each key is cut to the part after the mod id, so the list holds, in
	 * order, each item's name then its tooltip lines: two for Anduril, three for the furnace, none
	 * for the cornucopia.
	 */
	@Test
	void namesTooltipsAndGlintShowAndEveryKeyIsTranslated() {
		List<Component> shown = new ArrayList<>();
		for (Item item : List.of(ANDURIL, FAST_FURNACE, CORNUCOPIA)) {
			shown.add(item.getName(null));
			item.appendHoverText(null, null, null, shown::add, null);
		}
		assertEquals("[anduril, anduril.effects, anduril.limit, fast_furnace, fast_furnace.no_fuel, fast_furnace.capacity, fast_furnace.single_use, cornucopia]",
				shown.stream().map(line -> line.getKey().split("ultimate_expandi\\.")[1]).toList().toString());
		// Indexes 0, 3 and 7 are the three item names in that list; each needs its colour and
		// italic explicitly false.
		assertEquals("[LIGHT_PURPLE false, GREEN false, GOLD false]", Stream.of(0, 3, 7).map(name -> shown.get(name).getStyle())
				.map(style -> style.getColor() + " " + style.italic()).toList().toString());
		assertTrue(FAST_FURNACE.isFoil(null) && !ANDURIL.isFoil(null));
		// Container and effect titles are added so the lang check also covers keys no tooltip
		// shows; every key collected must exist in en_us.json.
		shown.add(Component.translatable("container.ultimate_expandi.fast_furnace"));
		shown.add(Component.translatable("effect.ultimate_expandi.sustained_satiety"));
		var lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/ultimate_expandi/lang/en_us.json"))).getAsJsonObject();
		shown.forEach(line -> assertTrue(lang.has(line.getKey()), line.getKey()));
	}

	/**
	 * FeatureItems must look its item up on each call: null before the id is registered, STICK
	 * right after.
	 */
	@Test
	void featureItemsAreLookedUpWhenCalled() {
		assertNull(FeatureItems.feature());
		Registry.register(BuiltInRegistries.ITEM, FeatureItems.FEATURE_ID, STICK);
		assertSame(STICK, FeatureItems.featureStack(3).getItem());
	}

	/**
	 * Two furnaces are placed, one with 40 raw iron and one with 5 diamonds; loaded is an unplaced
	 * entity used only for a save and load round trip.
	 */
	@Test
	void placedFurnaceOpensAndSmeltsOneCappedBatchOnTheSecondTickButNotWhatDoesNotSmelt() {
		BlockPos other = new BlockPos(0, 0, 0);
		FastFurnaceBlockEntity furnace = place(POS, new ItemStack(RAW_IRON, 40)), diamonds = place(other, new ItemStack(DIAMOND, 5)), loaded = new FastFurnaceBlockEntity(POS, null);
		// The click opens the furnace menu; of its first five slots only slot 0 may accept raw
		// iron.
		furnace.getBlockState().useWithoutItem(level, player, new BlockHitResult(POS));
		for (int slot = 0; slot < 5; slot++) assertEquals(slot == 0, player.containerMenu.getSlot(slot).mayPlace(furnace.getItem(0)));
		// After the first tick the furnace must still stand and have dropped nothing.
		server.tickServer();
		assertTrue(level.getBlockEntity(POS) == furnace && level.drops.isEmpty());
		// The state after one tick must survive a save and reload unchanged.
		loaded.loadWithComponents(furnace.saveWithoutMetadata());
		assertEquals(furnace.saveWithoutMetadata(), loaded.saveWithoutMetadata());
		// On the second tick the iron furnace removes itself and drops 32 ingots, the
		// fastFurnaceMaxItems default, plus the 8 raw iron left of 40; the diamond furnace, with
		// no smelting recipe for its input, keeps all 5.
		server.tickServer();
		assertTrue(level.getBlockEntity(POS) == null && level.getBlockEntity(other) == diamonds && diamonds.getItem(0).getCount() == 5);
		assertEquals(List.of("minecraft:iron_ingot 32", "minecraft:raw_iron 8"),
				level.drops.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getCount()).toList());
	}

	@Test
	void andurilHeldGivesLevelZeroEffectsThatRunOutOnceItIsPutAway() {
		// A visible SPEED at amplifier 1 for 40 ticks exists first; holding Anduril must not lower
		// it.
		player.addEffect(new MobEffectInstance(SPEED, 40, 1, false, true, true));
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ANDURIL, 1));
		// After 30 ticks in the off hand RESISTANCE must be amplifier 0 with exactly 20 ticks
		// left, so it keeps being topped up while held.
		for (int tick = 0; tick < 30; tick++) server.tickServer();
		MobEffectInstance resistance = player.getEffect(RESISTANCE);
		assertEquals(List.of(0, 20, 1), List.of(resistance.getAmplifier(), resistance.getDuration(), player.getEffect(SPEED).getAmplifier()));
		// Twenty ticks after it is put away, at tick 50 in all, RESISTANCE has run out and the
		// original 40-tick SPEED has expired with no SPEED left behind.
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		for (int tick = 0; tick < 20; tick++) server.tickServer();
		assertTrue(player.getEffect(RESISTANCE) == null && player.getEffect(SPEED) == null);
	}

	/**
	 * The effect comes at amplifier 0, so it feeds amplifier + 1 = 1 per tick: one tick takes food
	 * from 5 to 6, and one of the two cornucopias is used up.
	 */
	@Test
	void cornucopiaIsUsedUpForSustainedSatietyThatKeepsThePlayerFed() {
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CORNUCOPIA, 2));
		CORNUCOPIA.use(level, player, InteractionHand.MAIN_HAND);
		assertEquals(1, player.getMainHandItem().getCount());
		assertEquals(UltimateExpand1Config.cornucopiaEffectDurationTicks(), player.getEffect(UltimateExpand1Effects.SUSTAINED_SATIETY).getDuration());
		player.getFoodData().setFoodLevel(5);
		server.tickServer();
		assertEquals(6, player.getFoodData().getFoodLevel());
	}

	/**
	 * Each take() goes through a ResultSlot; an empty stack means the take was refused.
	 */
	@Test
	void takingAndurilIsLimitedPerPlayerPerGameAcrossRestarts() throws Exception {
		BingoApi.setINSTANCE(null);
		assertTrue(take().isEmpty());
		// A PREGAME game is refused too; split giving two parts means exactly one "crafting is
		// disabled" message across both refusals.
		BingoApi.setINSTANCE(() -> new BingoApi.Game(UUID.randomUUID(), BingoGameStatus.PREGAME));
		assertTrue(take().isEmpty());
		assertEquals(2, log.toString().split("crafting is disabled").length);
		// In a PLAYING game the first take succeeds and the second is refused, matching the
		// default limit of 1.
		UUID game = play(UUID.randomUUID()), id = player.getUUID();
		assertTrue(take().is(ANDURIL) && take().isEmpty());
		// After a restart the same player id in the same game is still refused, so the count was
		// saved with the world data.
		server.stop();
		join();
		server.getPlayerList().getPlayers().add(player = new ServerPlayer(level, id));
		play(game);
		assertTrue(take().isEmpty());
		// A new game id, announced through GAME_STARTED, allows a fresh take.
		BingoEvents.GAME_STARTED.invoke(new GameStartedEvent(play(UUID.randomUUID())));
		assertTrue(take().is(ANDURIL));
		// GAME_RESET must clear the stored counts, leaving 0 for this player.
		BingoEvents.GAME_RESET.invoke(null);
		assertEquals(0, AndurilCraftState.get(server).count(id));
	}

	@Test
	void recipesCraftEachItemButACrafterNeverAnduril() {
		// Grids fill the crafter's slots row by row: the Anduril shape, a ring of iron for the
		// furnace, then the cornucopia shape.
		for (String grid : List.of(" D GDG S ", "IIII IIII", " G GWG G ")) {
			crafter(grid);
			// Only the furnace and cornucopia grids may drop a result; the Anduril grid must drop
			// nothing.
			new CrafterBlock().dispenseFrom(null, level, POS);
		}
		assertEquals(List.of(FAST_FURNACE, CORNUCOPIA), level.drops.stream().map(ItemStack::getItem).toList());
		// The Anduril grid still matches a crafting recipe that assembles Anduril, so only the
		// crafter path is blocked.
		assertTrue(server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, CraftingInput.of(3, 3, crafter(" D GDG S ").getItems()), level).orElseThrow().value().assemble(null, null).is(ANDURIL));
	}

	private static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("ultimate_expandi", path);
	}

	/**
	 * The read after loading checks that the file now holds the loaded fastFurnaceMaxItems, so
	 * every load writes the config back; the values are returned in a fixed order.
	 */
	private static List<Integer> load(String json) throws IOException {
		if (json != null) Files.writeString(CONFIG, json);
		UltimateExpand1Config.load();
		assertTrue(Files.readString(CONFIG).contains("\"fastFurnaceMaxItems\": " + UltimateExpand1Config.fastFurnaceMaxItems()));
		return List.of(UltimateExpand1Config.andurilPerPlayerPerGameLimit(), UltimateExpand1Config.fastFurnaceMaxItems(), UltimateExpand1Config.cornucopiaEffectDurationTicks());
	}

	/**
	 * Flag 3 updates neighbours and notifies clients; the entity is taken from the level, so it is
	 * the one the server ticks.
	 */
	private FastFurnaceBlockEntity place(BlockPos pos, ItemStack input) {
		level.setBlock(pos, UltimateExpand1Blocks.FAST_FURNACE.defaultBlockState(), 3);
		FastFurnaceBlockEntity furnace = (FastFurnaceBlockEntity) level.getBlockEntity(pos);
		furnace.setItem(0, input);
		return furnace;
	}

	private CrafterBlockEntity crafter(String grid) {
		CrafterBlockEntity crafter = new CrafterBlockEntity();
		// Put straight into the level's block-entity map, replacing whatever entity stood at POS.
		level.blockEntities.put(POS, crafter);
		// Slot i takes grid character i, so the nine characters lay out three rows left to right;
		// spaces stay empty.
		for (int slot = 0; slot < 9; slot++) if (grid.charAt(slot) != ' ') crafter.getItems().set(slot, new ItemStack(KEY.get(grid.charAt(slot)), 1));
		return crafter;
	}

	/**
	 * The id is returned so a later call can bring back the same game.
	 */
	private static UUID play(UUID game) {
		BingoApi.setINSTANCE(() -> new BingoApi.Game(game, BingoGameStatus.PLAYING));
		return game;
	}

	/**
	 * The furnace entity only serves as the slot's container; the mod's checks in safeTake decide
	 * whether Anduril comes out.
	 */
	private ItemStack take() {
		FastFurnaceBlockEntity result = new FastFurnaceBlockEntity(POS, null);
		result.setItem(0, new ItemStack(ANDURIL, 1));
		return new ResultSlot(result, 0).safeTake(1, player);
	}
}
