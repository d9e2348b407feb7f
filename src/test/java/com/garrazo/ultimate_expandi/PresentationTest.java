package com.garrazo.ultimate_expandi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrazo.ultimate_expandi.block.FastFurnaceBlockEntity;
import com.garrazo.ultimate_expandi.block.UltimateExpand1Blocks;
import com.garrazo.ultimate_expandi.item.FeatureItems;
import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class PresentationTest {
	private static final String ASSETS = "/assets/ultimate_expandi/";

	@Test
	void namesTooltipsAndGlintShowAndEveryKeyIsTranslated() {
		List<Component> shown = new ArrayList<>();
		for (Item item : List.of(UltimateExpand1Items.ANDURIL, UltimateExpand1Items.FAST_FURNACE, UltimateExpand1Items.CORNUCOPIA)) {
			shown.add(item.getName(new ItemStack(item, 1)));
			item.appendHoverText(new ItemStack(item, 1), null, null, shown::add, null);
		}
		assertEquals(new Style(ChatFormatting.LIGHT_PURPLE, false), shown.get(0).getStyle());
		assertEquals(new Style(ChatFormatting.GREEN, false), shown.get(3).getStyle());
		assertEquals(new Style(ChatFormatting.GOLD, false), shown.get(7).getStyle());
		assertTrue(UltimateExpand1Items.FAST_FURNACE.isFoil(new ItemStack(UltimateExpand1Items.FAST_FURNACE, 1)));
		assertFalse(UltimateExpand1Items.ANDURIL.isFoil(new ItemStack(UltimateExpand1Items.ANDURIL, 1)));
		List<String> keys = new ArrayList<>(shown.stream().map(Component::getKey).toList());
		assertEquals(List.of("item.ultimate_expandi.anduril", "tooltip.ultimate_expandi.anduril.effects",
				"tooltip.ultimate_expandi.anduril.limit", "item.ultimate_expandi.fast_furnace",
				"tooltip.ultimate_expandi.fast_furnace.no_fuel", "tooltip.ultimate_expandi.fast_furnace.capacity",
				"tooltip.ultimate_expandi.fast_furnace.single_use", "item.ultimate_expandi.cornucopia"), keys);
		keys.add(new FastFurnaceBlockEntity(new BlockPos(0, 0, 0), UltimateExpand1Blocks.FAST_FURNACE.defaultBlockState())
				.getDisplayName().getKey());
		keys.add("effect.ultimate_expandi.sustained_satiety");
		JsonObject lang = json(ASSETS + "lang/en_us.json");
		keys.forEach(key -> assertTrue(lang.has(key), key));
	}

	@Test
	void itemsAndTheBlockHaveModelsWithTextures() {
		List<String> models = new ArrayList<>(List.of(json(ASSETS + "blockstates/fast_furnace.json")
				.getAsJsonObject("variants").getAsJsonObject("").get("model").getAsString()));
		for (String item : List.of("anduril", "fast_furnace", "cornucopia"))
			models.add(json(ASSETS + "items/" + item + ".json").getAsJsonObject("model").get("model").getAsString());
		for (String model : models)
			json(ASSETS + "models/" + model.split(":")[1] + ".json").getAsJsonObject("textures").entrySet().forEach(texture ->
					assertNotNull(getClass().getResource(ASSETS + "textures/" + texture.getValue().getAsString().split(":")[1] + ".png")));
	}

	@Test
	void featureItemsAreLookedUpWhenCalled() {
		assertNull(FeatureItems.feature());
		Item feature = Registry.register(BuiltInRegistries.ITEM, FeatureItems.FEATURE_ID,
				new Item(new Item.Properties().setId(new ResourceKey<>(FeatureItems.FEATURE_ID))));
		assertSame(feature, FeatureItems.feature());
		assertSame(feature, FeatureItems.featureStack(3).getItem());
	}

	private JsonObject json(String resource) {
		return JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(resource))).getAsJsonObject();
	}
}
