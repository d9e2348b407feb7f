package com.garrazo.ultimate_expandi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrazo.ultimate_expandi.block.UltimateExpand1BlockEntities;
import com.garrazo.ultimate_expandi.block.UltimateExpand1Blocks;
import com.garrazo.ultimate_expandi.effect.UltimateExpand1Effects;
import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BootTest {
	@Test
	void bootRegistersEverythingUnderTheModId() {
		Identifier id = Identifier.fromNamespaceAndPath("ultimate_expandi", "fast_furnace");
		assertEquals(UltimateExpand1Effects.SUSTAINED_SATIETY.value(),
				BuiltInRegistries.MOB_EFFECT.getValue(Identifier.parse("ultimate_expandi:sustained_satiety")));
		assertEquals(UltimateExpand1Blocks.FAST_FURNACE, BuiltInRegistries.BLOCK.getValue(id));
		assertEquals(UltimateExpand1BlockEntities.FAST_FURNACE, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id));
		List<Item> items = List.of(UltimateExpand1Items.ANDURIL, UltimateExpand1Items.FAST_FURNACE, UltimateExpand1Items.CORNUCOPIA);
		assertEquals(items, List.of("anduril", "fast_furnace", "cornucopia").stream()
				.map(path -> BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("ultimate_expandi", path))).toList());
		List<Item> tab = new ArrayList<>();
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).invoke(tab::add);
		assertEquals(items, tab.subList(tab.size() - 3, tab.size()));
	}

	/** The start, as the README runs it: boots, writes the config, serves until input ends; JEI's line only with JEI. */
	@Test
	void startServesUntilInputEndsAndLogsJeiOnlyWhenPresent(@TempDir Path dir) throws Exception {
		String without = start(dir, "");
		assertTrue(without.contains("Initialised mods [ultimate_expandi]"), without);
		assertTrue(without.contains("Server started") && without.contains("Server stopped"), without);
		assertTrue(Files.exists(dir.resolve("config/ultimate_expandi.json")));
		assertFalse(without.contains("JEI detected"), without);
		Path jei = Files.createDirectories(dir.resolve("jei"));
		Files.writeString(jei.resolve("fabric.mod.json"), "{\"id\": \"jei\"}");
		assertTrue(start(dir, File.pathSeparator + jei).contains("JEI detected"));
	}

	private static String start(Path dir, String extraClassPath) throws Exception {
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path") + extraClassPath, "net.fabricmc.loader.api.FabricLoader")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		process.getOutputStream().close();
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor(), output);
		return output;
	}
}
