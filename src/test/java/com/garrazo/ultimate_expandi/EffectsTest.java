package com.garrazo.ultimate_expandi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garrazo.ultimate_expandi.config.UltimateExpand1Config;
import com.garrazo.ultimate_expandi.effect.UltimateExpand1Effects;
import com.garrazo.ultimate_expandi.item.UltimateExpand1Items;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EffectsTest {
	@TempDir
	Path world;

	@Test
	void andurilHeldGivesLevelZeroEffectsThatRunOutOnceItIsPutAway() {
		MinecraftServer server = TestHost.server(world);
		ServerPlayer player = TestHost.player(server, UUID.randomUUID());
		player.addEffect(new MobEffectInstance(MobEffects.SPEED, 40, 1, false, true, true));
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(UltimateExpand1Items.ANDURIL, 1));
		for (int tick = 0; tick < 30; tick++) server.tickServer();
		assertEquals(0, player.getEffect(MobEffects.RESISTANCE).getAmplifier());
		assertEquals(1, player.getEffect(MobEffects.SPEED).getAmplifier());
		assertEquals(20, player.getEffect(MobEffects.RESISTANCE).getDuration());
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		for (int tick = 0; tick < 20; tick++) server.tickServer();
		assertNull(player.getEffect(MobEffects.RESISTANCE));
		assertNull(player.getEffect(MobEffects.SPEED));
	}

	@Test
	void cornucopiaIsUsedUpForSustainedSatietyThatKeepsThePlayerFed() {
		MinecraftServer server = TestHost.server(world);
		ServerPlayer player = TestHost.player(server, UUID.randomUUID());
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(UltimateExpand1Items.CORNUCOPIA, 2));
		player.getMainHandItem().use(server.overworld(), player, InteractionHand.MAIN_HAND);
		assertEquals(1, player.getMainHandItem().getCount());
		assertEquals(UltimateExpand1Config.cornucopiaEffectDurationTicks(),
				player.getEffect(UltimateExpand1Effects.SUSTAINED_SATIETY).getDuration());
		player.getFoodData().setFoodLevel(5);
		server.tickServer();
		assertTrue(player.getFoodData().getFoodLevel() > 5);
	}
}
