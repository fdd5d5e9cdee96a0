package com.brivevan.hkt.business.data;

import java.util.List;
import java.util.Objects;

import org.jspecify.annotations.Nullable;

/**
 * Persistent sequence built by appending: each append returns a new chain and leaves the receiver
 * as it was, so one prefix can be extended in several directions.
 */
public final class Chain<A> {
    private static final Chain<?> EMPTY = new Chain<>(null, null, 0);

    /**
     * The chain without its last element; null only for the empty chain.
     */
    private final @Nullable Chain<A> init;
    private final @Nullable A last;
    private final int size;

    private Chain(@Nullable Chain<A> init, @Nullable A last, int size) {
        this.init = init;
        this.last = last;
        this.size = size;
    }

    @SuppressWarnings("unchecked")
    public static <A> Chain<A> empty() {
        return (Chain<A>) EMPTY;
    }

    /**
     * Returns a chain with {@code element} last.
     */
    public Chain<A> append(A element) {
        Objects.requireNonNull(element, "element");
        return new Chain<>(this, element, size + 1);
    }

    /**
     * Returns the elements in append order as an immutable list.
     */
    @SuppressWarnings("unchecked")
    public List<A> toList() {
        A[] elements = (A[]) new Object[size];
        Chain<A> current = this;
        for (int i = size - 1; i >= 0; i--) {
            elements[i] = current.last;
            current = current.init;
        }
        return List.of(elements);
    }
}
