package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.LazyCombinable;
import org.jspecify.annotations.Nullable;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Supplier;

/**
 * A value computed on first demand and then kept: the supplier given is evaluated at most once,
 * however often run().get() is called.
 *
 * @param run supplies the value; wrapped so that it is evaluated at most once
 * @param <A> the value type
 */
public record LazyPath<A>(Supplier<A> run) implements LazyCombinable<A> {

    public LazyPath {
        Objects.requireNonNull(run, "run");
        if (!(run instanceof Memo<A>)) {
            run = new Memo<>(run);
        }
    }

    /**
     * Describes a value that forces this one, then b's, and combines them with fn. Nothing is
     * evaluated here.
     *
     * @throws IllegalArgumentException if b is not a LazyPath
     */
    @Override
    public <B, R> LazyPath<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof LazyPath<B> other)) {
            throw new IllegalArgumentException("zipWith requires LazyPath, got: " + b.getClass());
        }
        return new LazyPath<>(() -> fn.apply(run.get(), other.run().get()));
    }

    /** Evaluates its source once, on the first get; a failing source is tried again next time. */
    private static final class Memo<A> implements Supplier<A> {
        private @Nullable Supplier<A> source;
        private @Nullable A value;

        private Memo(Supplier<A> source) {
            this.source = source;
        }

        @Override
        public synchronized A get() {
            Supplier<A> pending = source;
            if (pending != null) {
                value = Objects.requireNonNull(pending.get(), "run result");
                source = null;
            }
            return Objects.requireNonNull(value);
        }
    }
}
