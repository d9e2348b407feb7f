package com.garrazo.ultimate_expandi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrazo.ultimate_expandi.block.FastFurnaceBlockEntity;
import com.garrazo.ultimate_expandi.block.UltimateExpand1Blocks;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FastFurnaceTest {
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private static final BlockState STATE = UltimateExpand1Blocks.FAST_FURNACE.defaultBlockState();

	@TempDir
	Path world;

	@Test
	void placedFurnaceOpensAndSmeltsOneCappedBatchOnTheSecondTick() {
		MinecraftServer server = TestHost.server(world);
		ServerPlayer player = TestHost.player(server, UUID.randomUUID());
		server.overworld().setBlock(POS, STATE, 3);
		FastFurnaceBlockEntity furnace = (FastFurnaceBlockEntity) server.overworld().getBlockEntity(POS);
		STATE.useWithoutItem(server.overworld(), player, new BlockHitResult(POS));
		ItemStack rawIron = new ItemStack(Items.RAW_IRON, 40);
		assertEquals(List.of(true, false, false, false, false),
				IntStream.range(0, 5).mapToObj(slot -> player.containerMenu.getSlot(slot).mayPlace(rawIron)).toList());
		furnace.setItem(0, rawIron);
		server.tickServer();
		assertSame(furnace, server.overworld().getBlockEntity(POS));
		assertTrue(server.overworld().drops.isEmpty());
		server.tickServer();
		assertNull(server.overworld().getBlockEntity(POS));
		assertEquals(List.of("minecraft:iron_ingot 32", "minecraft:raw_iron 8"), server.overworld().drops.stream()
				.map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getCount()).toList());
	}

	@Test
	void unsmeltableInputStaysAndItemsAndDelaySurviveSaveAndLoad() {
		MinecraftServer server = TestHost.server(world);
		server.overworld().setBlock(POS, STATE, 3);
		FastFurnaceBlockEntity furnace = (FastFurnaceBlockEntity) server.overworld().getBlockEntity(POS);
		furnace.setItem(0, new ItemStack(Items.DIAMOND, 5));
		server.tickServer();
		FastFurnaceBlockEntity loaded = new FastFurnaceBlockEntity(POS, STATE);
		loaded.loadWithComponents(furnace.saveWithoutMetadata());
		assertEquals(furnace.saveWithoutMetadata(), loaded.saveWithoutMetadata());
		assertEquals(0, loaded.saveWithoutMetadata().get("ProcessDelay").getAsInt());
		for (int tick = 0; tick < 3; tick++) server.tickServer();
		assertSame(furnace, server.overworld().getBlockEntity(POS));
		assertEquals(5, furnace.getItem(0).getCount());
		assertTrue(server.overworld().drops.isEmpty());
	}
}
