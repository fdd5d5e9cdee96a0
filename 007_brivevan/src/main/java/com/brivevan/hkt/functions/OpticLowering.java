package com.brivevan.hkt.functions;

import java.util.Objects;
import java.util.function.Function;

/**
 * Lowers optic operations to point-free leaves.
 */
public final class OpticLowering {
    private OpticLowering() {
    }

    /**
     * An opaque leaf that evaluates to {@code function} itself.
     *
     * @param name label, unique within one tree
     * @param function function
     * @param <A> input type
     * @param <B> output type
     * @return leaf
     */
    public static <A, B> PointFree<Function<A, B>> terminal(String name, Function<A, B> function) {
        return new Terminal<>(name, function);
    }

    /**
     * A leaf meaning {@code s -> optic.modify(function, s)}.
     *
     * @param optic point-free optic
     * @param name label, unique within one tree
     * @param function focus function
     * @param <S> source type
     * @param <T> result type
     * @param <A> focus type
     * @param <B> new focus type
     * @return leaf
     */
    public static <S, T, A, B> PointFree<Function<S, T>> modify(
            PointFreeOptic<S, T, A, B> optic,
            String name,
            Function<A, B> function) {
        return new Modify<>(optic, name, function);
    }

    static final class Terminal<A, B> extends PointFree<Function<A, B>> {
        final String name;
        final Function<A, B> function;

        private Terminal(String name, Function<A, B> function) {
            this.name = Objects.requireNonNull(name, "name");
            this.function = Objects.requireNonNull(function, "function");
        }
    }

    static final class Modify<S, T> extends PointFree<Function<S, T>> {
        final PointFreeOptic<S, T, ?, ?> optic;
        final String name;
        final Function<?, ?> function;

        private <A, B> Modify(PointFreeOptic<S, T, A, B> optic, String name, Function<A, B> function) {
            this.optic = Objects.requireNonNull(optic, "optic");
            this.name = Objects.requireNonNull(name, "name");
            this.function = Objects.requireNonNull(function, "function");
        }
    }
}
