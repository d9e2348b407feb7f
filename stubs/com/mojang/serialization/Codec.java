// Stand-in for Mojang's codecs, over Gson's JSON.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;

public record Codec<A>(Function<A, JsonElement> encode, Function<JsonElement, A> decode) {
	public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);

	public Codec<List<A>> listOf() {
		return new Codec<>(list -> list.stream().map(encode).collect(JsonArray::new, JsonArray::add, JsonArray::addAll),
				json -> json.getAsJsonArray().asList().stream().map(decode).toList());
	}

	public MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>(json -> Optional.ofNullable(json.get(name)).map(decode), (json, value) -> value.ifPresent(v -> json.add(name, encode.apply(v))));
	}

	public MapCodec<A> optionalFieldOf(String name, A fallback) {
		// Always writes the field; Mojang's optionalFieldOf with a default omits it when the value
		// equals the default.
		return new MapCodec<>(json -> json.has(name) ? decode.apply(json.get(name)) : fallback, (json, value) -> json.add(name, encode.apply(value)));
	}

	public record MapCodec<A>(Function<JsonObject, A> read, BiConsumer<JsonObject, A> write) {
		public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
	}
}
