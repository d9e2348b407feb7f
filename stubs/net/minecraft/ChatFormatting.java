// Stand-in for Minecraft's chat colours.
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY, GREEN, AQUA, LIGHT_PURPLE, GOLD }
