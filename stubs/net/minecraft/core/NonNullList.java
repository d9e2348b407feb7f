// Stand-in for Minecraft's list; List.getFirst() is Java 21.
package net.minecraft.core;

import java.util.*;

public final class NonNullList<E> extends ArrayList<E> {
	/**
	 * Grows and takes null, unlike Minecraft's fixed-size list, which rejects null.
	 */
	private NonNullList(int size, E fill) { super(Collections.nCopies(size, fill)); }
	public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(size, fill); }
	public E getFirst() { return get(0); }
}
