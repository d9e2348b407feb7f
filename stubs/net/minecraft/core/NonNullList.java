// Stand-in for Minecraft's fixed-size list; getFirst() is declared here, List has it only from Java 21.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

public final class NonNullList<E> extends ArrayList<E> {
	private NonNullList(int size, E fill) { super(Collections.nCopies(size, fill)); }

	public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(size, fill); }

	public E getFirst() { return get(0); }
}
