/*
 * Builds a commutative group from an empty element, a combine function and an inverse function,
 * with every argument and result checked for null.
 */
package com.brivevan.hkt;

import java.util.Objects;
import java.util.function.BinaryOperator;
import java.util.function.UnaryOperator;

public interface CommutativeGroup<A> extends Group<A>, CommutativeMonoid<A> {
    static <A> CommutativeGroup<A> of(final A empty, final BinaryOperator<A> combine, final UnaryOperator<A> inverse) {
        Objects.requireNonNull(empty, "empty");
        Objects.requireNonNull(combine, "combine");
        Objects.requireNonNull(inverse, "inverse");
        return new CommutativeGroup<>() {
            @Override
            public A empty() {
                return empty;
            }

            @Override
            public A combine(final A left, final A right) {
                // Both operands must be non-null, and a null result from the supplied function
                // throws NullPointerException with the message "combine result". Commutativity is
                // not checked and is up to the caller.
                return Objects.requireNonNull(combine.apply(Objects.requireNonNull(left, "left"), Objects.requireNonNull(right, "right")), "combine result");
            }

            @Override
            public A inverse(final A value) {
                return Objects.requireNonNull(inverse.apply(Objects.requireNonNull(value, "value")), "inverse result");
            }
        };
    }
}
