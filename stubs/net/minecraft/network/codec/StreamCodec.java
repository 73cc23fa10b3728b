// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.codec;
import java.util.function.*;
public interface StreamCodec<B, V> {
	V decode(B b);
	void encode(B b, V v);
	static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B b) { return decoder.apply(b); }
			public void encode(B b, V v) { encoder.accept(b, v); }
		};
	}
	default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) { return of((b, o) -> encode(b, from.apply(o)), b -> to.apply(decode(b))); }
	static <B, C, T> StreamCodec<B, C> composite(StreamCodec<? super B, T> c, Function<C, T> g, Function<T, C> f) { return of((b, v) -> c.encode(b, g.apply(v)), b -> f.apply(c.decode(b))); }
	static <B, C, T, U> StreamCodec<B, C> composite(StreamCodec<? super B, T> c, Function<C, T> g, StreamCodec<? super B, U> c2, Function<C, U> g2, BiFunction<T, U, C> f) {
		return of((b, v) -> { c.encode(b, g.apply(v)); c2.encode(b, g2.apply(v)); }, b -> f.apply(c.decode(b), c2.decode(b)));
	}
	static <B, C, T, U, W> StreamCodec<B, C> composite(StreamCodec<? super B, T> c, Function<C, T> g, StreamCodec<? super B, U> c2, Function<C, U> g2, StreamCodec<? super B, W> c3, Function<C, W> g3, Function3<T, U, W, C> f) {
		return of((b, v) -> { c.encode(b, g.apply(v)); c2.encode(b, g2.apply(v)); c3.encode(b, g3.apply(v)); }, b -> f.apply(c.decode(b), c2.decode(b), c3.decode(b)));
	}
	/**
	 * Minecraft's three-field composite takes DataFixerUpper's Function3 instead of this nested
	 * interface.
	 */
	interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
}
