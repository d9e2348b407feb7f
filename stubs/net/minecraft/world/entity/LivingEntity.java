// Stand-in for Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity {
	private final ServerLevel level;
	private final UUID uuid;
	private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();

	protected LivingEntity(ServerLevel level, UUID uuid) {
		this.level = level;
		this.uuid = uuid;
	}

	public ServerLevel level() { return level; }
	public UUID getUUID() { return uuid; }
	public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
	/**
	 * Replaces any running instance outright; Minecraft merges it with the new one, keeping the
	 * stronger or longer one.
	 */
	public void addEffect(MobEffectInstance instance) { effects.put(instance.getEffect(), instance); }
	public void tick() { effects.values().removeIf(instance -> !instance.tick(this)); }
}
