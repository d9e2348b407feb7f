/*
 * Registers the three special items under the mod namespace, stores them in static fields, and
 * appends them to the Ingredients creative tab. The fields stay null until register runs. The fast
 * furnace item reads UltimateExpand1Blocks.FAST_FURNACE at that moment, so that field must already
 * hold the block. Each item's Properties gets the same ResourceKey through setId that is passed to
 * Registry.register, so the item's own id matches its registry entry.
 */
package com.garrazo.ultimate_expandi.item;

import static com.garrazo.ultimate_expandi.UltimateExpand1Mod.MOD_ID;

import com.garrazo.ultimate_expandi.block.UltimateExpand1Blocks;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

public final class UltimateExpand1Items {
    public static Item ANDURIL;
    public static Item FAST_FURNACE;
    public static Item CORNUCOPIA;

    private UltimateExpand1Items() {
    }

    public static void register() {
        ResourceKey<Item> andurilKey = key("anduril");
        // Adds a 3.0 attack damage bonus and a -2.4 attack speed modifier on top of the iron tool
        // material.
        ANDURIL = Registry.register(BuiltInRegistries.ITEM, andurilKey,
                new AndurilItem(new Item.Properties().setId(andurilKey)
                        .sword(ToolMaterial.IRON, 3.0F, -2.4F)));
        ResourceKey<Item> furnaceKey = key("fast_furnace");
        FAST_FURNACE = Registry.register(BuiltInRegistries.ITEM, furnaceKey,
                new SpecialBlockItem(UltimateExpand1Blocks.FAST_FURNACE,
                        new Item.Properties().setId(furnaceKey)));
        ResourceKey<Item> cornKey = key("cornucopia");
        // Only the Cornucopia sets a stack size explicitly, at 64.
        CORNUCOPIA = Registry.register(BuiltInRegistries.ITEM, cornKey,
                new CornucopiaItem(new Item.Properties().setId(cornKey).stacksTo(64)));

        // The listener runs whenever the Ingredients tab builds its contents, and adds the three
        // items after the existing entries.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.INGREDIENTS).register(entries -> {
            entries.accept(ANDURIL);
            entries.accept(FAST_FURNACE);
            entries.accept(CORNUCOPIA);
        });
    }

    private static ResourceKey<Item> key(String path) {
        return ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, path));
    }

    /**
     * This item must be a BlockItem, and Java allows only one superclass, so it repeats
     * SpecialItem's name styling with the GREEN tier instead of extending SpecialItem.
     */
    private static final class SpecialBlockItem extends BlockItem {
        SpecialBlockItem(Block block, Item.Properties properties) {
            super(block, properties);
        }

        @Override
        public Component getName(ItemStack stack) {
            return Component.translatable(descriptionId).withStyle(
                    style -> style.withColor(SpecialItemTier.GREEN.color()).withItalic(false));
        }

        @Override
        public boolean isFoil(ItemStack stack) {
            // Returns true for every stack, so the fast furnace always shows the enchantment glint
            // whatever its components.
            return true;
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                    Consumer<Component> consumer, TooltipFlag flag) {
            // Three fixed translation keys are shown, with the single-use line in darker gray.
            // Nothing here depends on the stack's state.
            consumer.accept(Component.translatable("tooltip.ultimate_expandi.fast_furnace.no_fuel")
                    .withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.translatable("tooltip.ultimate_expandi.fast_furnace.capacity")
                    .withStyle(ChatFormatting.GRAY));
            consumer.accept(Component.translatable("tooltip.ultimate_expandi.fast_furnace.single_use")
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }
}
