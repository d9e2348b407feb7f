// Stand-in for Mojang's codec library: converts values to and from JSON through Gson.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.StreamSupport;

public record Codec<A>(Function<A, JsonElement> encode, Function<JsonElement, A> decode) {
	public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);

	public Codec<List<A>> listOf() {
		return new Codec<>(list -> {
			JsonArray array = new JsonArray();
			list.forEach(value -> array.add(encode.apply(value)));
			return array;
		}, json -> StreamSupport.stream(json.getAsJsonArray().spliterator(), false).map(decode).toList());
	}

	public MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>(json -> Optional.ofNullable(json.get(name)).map(decode),
				(json, value) -> value.ifPresent(present -> json.add(name, encode.apply(present))));
	}

	public MapCodec<A> optionalFieldOf(String name, A fallback) {
		return new MapCodec<>(json -> json.has(name) ? decode.apply(json.get(name)) : fallback,
				(json, value) -> json.add(name, encode.apply(value)));
	}
}
