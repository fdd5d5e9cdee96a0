package com.brivevan.hkt.business.control;

import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.ListCombinable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BiFunction;

/**
 * A list of values on the path, zipped element by element.
 *
 * @param run the underlying list
 * @param <A> the element type
 */
public record ListPath<A>(List<A> run) implements ListCombinable<A> {

    public ListPath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Pairs the elements by position and combines each pair with fn. The result is as long as the
     * shorter list; the rest of the longer one is dropped.
     *
     * @throws IllegalArgumentException if b is not a ListPath
     */
    @Override
    public <B, R> ListPath<R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof ListPath<B> other)) {
            throw new IllegalArgumentException("zipWith requires ListPath, got: " + b.getClass());
        }
        int size = Math.min(run.size(), other.run().size());
        List<R> result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            result.add(Objects.requireNonNull(fn.apply(run.get(i), other.run().get(i)), "fn result"));
        }
        return new ListPath<>(List.copyOf(result));
    }
}
