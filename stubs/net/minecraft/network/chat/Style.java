// Stand-in for Minecraft's text style: a colour and italic, either unset.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting getColor, Boolean italic) {
	public static final Style EMPTY = new Style(null, null);

	public Style withColor(ChatFormatting color) { return new Style(color, italic); }

	public Style withItalic(Boolean italic) { return new Style(getColor, italic); }
}
