// Stand-in for Mojang's record codecs, of two fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Codec.MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

	public static final class Instance<O> {
		/**
		 * Only two fields here; Mojang's group accepts up to sixteen.
		 */
		public <A, B> Group<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new Group<>(a, b); }
	}

	public record Group<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return new Codec<>(value -> {
				JsonObject json = new JsonObject();
				a.field.write().accept(json, a.getter.apply(value));
				b.field.write().accept(json, b.getter.apply(value));
				return json;
			}, json -> constructor.apply(a.field.read().apply(json.getAsJsonObject()), b.field.read().apply(json.getAsJsonObject())));
		}
	}
}
