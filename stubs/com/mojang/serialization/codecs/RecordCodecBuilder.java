// Stand-in for Mojang's codec library: a record codec of two fields, as a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	private void write(JsonObject json, O value) { field.write().accept(json, getter.apply(value)); }

	public static final class Instance<O> {
		public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
			return new Group<>(first, second);
		}
	}

	public record Group<O, A, B>(RecordCodecBuilder<O, A> first, RecordCodecBuilder<O, B> second) {
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return new Codec<>(value -> {
				JsonObject json = new JsonObject();
				first.write(json, value);
				second.write(json, value);
				return json;
			}, json -> constructor.apply(first.field.read().apply(json.getAsJsonObject()),
					second.field.read().apply(json.getAsJsonObject())));
		}
	}
}
