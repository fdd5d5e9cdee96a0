package com.brivevan.hkt.business.stream;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.VStreamCombinable;
import com.brivevan.hkt.business.effect.VTask;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * A stream of values on the path, zipped element by element.
 *
 * @param run the underlying stream
 * @param <A> the element type
 */
public record VStreamPath<A>(VStream<A> run) implements VStreamCombinable<A> {

    public VStreamPath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Pairs the elements of both streams by position and combines each pair with fn, this
     * stream's element first. The result ends when either stream ends. Lazy: nothing is pulled
     * until the result is.
     *
     * @throws IllegalArgumentException if b is not a VStreamPath
     */
    @Override
    public <B, R> VStreamPath<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof VStreamPath<B> other)) {
            throw new IllegalArgumentException("zipWith requires VStreamPath, got: " + b.getClass());
        }
        return new VStreamPath<>(new Zipped<>(run, other.run(), fn));
    }

    /** The zip of left and right at their current positions. */
    private record Zipped<A, B, R>(
            VStream<A> left, VStream<B> right, BiFunction<? super A, ? super B, ? extends R> fn)
            implements VStream<R> {

        @Override
        public VTask<Step<R>> pull() {
            // Each pull finds the next element of left, then of right, passing over their skips.
            // Pulling the same node again starts from the same positions.
            return () -> {
                Step<A> first = left.pull().execute();
                while (first instanceof Skip<A> skip) {
                    first = skip.tail().pull().execute();
                }
                if (!(first instanceof Emit<A> a)) {
                    return new Done<>();
                }
                Step<B> second = right.pull().execute();
                while (second instanceof Skip<B> skip) {
                    second = skip.tail().pull().execute();
                }
                if (!(second instanceof Emit<B> b)) {
                    return new Done<>();
                }
                return new Emit<>(
                        Objects.requireNonNull(fn.apply(a.value(), b.value()), "fn result"),
                        new Zipped<>(a.tail(), b.tail(), fn));
            };
        }

        @Override
        public VTask<Unit> close() {
            // Both sources are closed at this position, the right one even if closing the left fails.
            return left.close().guarantee(right.close());
        }
    }
}
