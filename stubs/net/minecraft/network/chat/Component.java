// Stand-in for Minecraft's chat component.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public record Component(String getKey, Style getStyle) {
	public static Component translatable(String key) { return new Component(key, new Style(null, null)); }
	/**
	 * Returns a new record; Minecraft's MutableComponent restyles and returns itself.
	 */
	public Component withStyle(UnaryOperator<Style> change) { return new Component(getKey, change.apply(getStyle)); }
	public Component withStyle(ChatFormatting color) { return withStyle(style -> style.withColor(color)); }

	public record Style(ChatFormatting getColor, Boolean italic) {
		public Style withColor(ChatFormatting color) { return new Style(color, italic); }
		public Style withItalic(Boolean italic) { return new Style(getColor, italic); }
	}
}
