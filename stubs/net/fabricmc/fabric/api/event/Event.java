// Stand-in for Fabric API's event.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Consumer;

public final class Event<T> {
	private final List<Consumer<T>> listeners = new ArrayList<>();
	public void register(Consumer<T> listener) { listeners.add(listener); }
	/**
	 * Fabric's Event calls listeners through invoker(); here each listener consumes the value.
	 */
	public void invoke(T value) { listeners.forEach(listener -> listener.accept(value)); }
}
