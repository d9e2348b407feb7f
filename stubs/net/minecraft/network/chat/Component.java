// Stand-in for Minecraft's chat component: a translation key and the style set on it.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;

public final class Component {
	private final String key;
	private Style style = Style.EMPTY;

	private Component(String key) { this.key = key; }

	public static Component translatable(String key) { return new Component(key); }

	public Component withStyle(UnaryOperator<Style> change) {
		style = change.apply(style);
		return this;
	}

	public Component withStyle(ChatFormatting color) { return withStyle(style -> style.withColor(color)); }

	public String getKey() { return key; }

	public Style getStyle() { return style; }
}
