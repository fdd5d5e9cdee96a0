package com.brivevan.hkt.functions;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * Composition in mathematical order: {@code Comp([f, g, h])(x) = f(g(h(x)))}, so the last
 * function runs first.
 *
 * @param <A> input type
 * @param <B> output type
 */
public final class Comp<A, B> extends PointFree<Function<A, B>> {
    private final List<PointFree<? extends Function<?, ?>>> functions;

    /**
     * Creates a composition; the list is copied.
     *
     * @param functions functions, the one that runs first last
     */
    public Comp(List<? extends PointFree<? extends Function<?, ?>>> functions) {
        this.functions = List.copyOf(Objects.requireNonNull(functions, "functions"));
    }

    List<PointFree<? extends Function<?, ?>>> functions() {
        return functions;
    }
}
