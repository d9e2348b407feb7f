package com.garrazo.ultimate_expandi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrazo.ultimate_expandi.bingo.AndurilCraftState;
import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import me.jfenn.bingo.api.BingoApi;
import me.jfenn.bingo.api.BingoEvents;
import me.jfenn.bingo.api.data.BingoGameStatus;
import me.jfenn.bingo.api.event.GameStartedEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CraftLimitTest {
	private static final Path SAVED = Path.of("data", "ultimate_expandi", "anduril_craft_limits.json");

	@TempDir
	Path world;

	@Test
	void takingAndurilIsLimitedPerPlayerPerGameAcrossRestarts() throws Exception {
		MinecraftServer server = TestHost.server(world);
		ServerPlayer player = TestHost.player(server, UUID.randomUUID());
		BingoApi.setINSTANCE(null);
		String log = TestHost.log(() -> assertTrue(take(player).isEmpty() && take(player).isEmpty()));
		BingoApi.setINSTANCE(() -> new BingoApi.Game(UUID.randomUUID(), BingoGameStatus.PREGAME));
		log += TestHost.log(() -> assertTrue(take(player).isEmpty()));
		assertEquals(1, log.split("Anduril crafting is disabled", -1).length - 1, log);
		UUID game = UUID.randomUUID();
		play(game);
		assertTrue(take(player).is(UltimateExpand1Items.ANDURIL));
		assertTrue(take(player).isEmpty());
		BingoApi.setINSTANCE(null);
		assertTrue(TestHost.log(() -> take(player)).contains("Anduril crafting is disabled"));

		server.stop();
		assertTrue(Files.exists(world.resolve(SAVED)));
		server = TestHost.server(world);
		ServerPlayer rejoined = TestHost.player(server, player.getUUID());
		play(game);
		assertTrue(take(rejoined).isEmpty());
		UUID next = UUID.randomUUID();
		play(next);
		BingoEvents.GAME_STARTED.invoke(new GameStartedEvent(next));
		assertEquals(0, AndurilCraftState.get(server).count(player.getUUID()));
		assertTrue(take(rejoined).is(UltimateExpand1Items.ANDURIL));
		BingoEvents.GAME_RESET.invoke(null);
		assertEquals(0, AndurilCraftState.get(server).count(player.getUUID()));
	}

	/** Saved counts read back: a bare id counts 1, a negative count 0, an entry that doesn't parse is dropped. */
	@Test
	void savedCountsAreReadBackByTheirRules() throws Exception {
		UUID two = UUID.randomUUID(), bare = UUID.randomUUID(), negative = UUID.randomUUID();
		Files.createDirectories(world.resolve(SAVED).getParent());
		Files.writeString(world.resolve(SAVED), "{\"craftedPlayers\": [\"" + two + "=2\", \"" + bare + "\", \""
				+ negative + "=-4\", \"not-a-player=1\"]}");
		AndurilCraftState state = AndurilCraftState.get(TestHost.server(world));
		assertEquals(2, state.count(two));
		assertEquals(1, state.count(bare));
		assertEquals(0, state.count(negative));
		state.ensureGame(null);
		assertEquals(2, state.count(two));
	}

	private static void play(UUID game) {
		BingoApi.setINSTANCE(() -> new BingoApi.Game(game, BingoGameStatus.PLAYING));
	}

	private static ItemStack take(ServerPlayer player) {
		return new ResultSlot(new SimpleContainer(new ItemStack(UltimateExpand1Items.ANDURIL, 1)), 0).safeTake(1, player);
	}
}
