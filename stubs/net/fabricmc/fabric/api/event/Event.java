// Stand-in for Fabric API's event: listeners called in the order they registered.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
	private final List<Consumer<T>> listeners = new ArrayList<>();

	public void register(Consumer<T> listener) { listeners.add(listener); }

	public void invoke(T value) { listeners.forEach(listener -> listener.accept(value)); }
}
