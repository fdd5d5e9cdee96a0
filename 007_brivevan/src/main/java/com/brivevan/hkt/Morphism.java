/*
 * Morphism wraps an App2 arrow so that it can be chained with andThen and compose. Each chaining
 * call delegates the joining to a Semicategory passed in by the caller, and then wraps the result
 * again via of.
 */
package com.brivevan.hkt;

import java.util.Objects;

public interface Morphism<P extends K2, A, B> extends App2<P, A, B> {
    default App2<P, A, B> value() {
        return this;
    }

    /**
     * Runs this arrow first and then next. The Semicategory argument supplies the actual
     * composition.
     */
    default <C> Morphism<P, A, C> andThen(
            final Semicategory<P, ?> composition,
            final App2<P, B, C> next) {

        return Morphism.of(
                composition.andThen(
                        this.value(),
                        Objects.requireNonNull(next, "next")
                )
        );
    }

    /**
     * Runs before first and then this arrow, again through the given Semicategory.
     */
    default <Z> Morphism<P, Z, B> compose(
            final Semicategory<P, ?> composition,
            final App2<P, Z, A> before) {

        return Morphism.of(
                composition.compose(
                        this.value(),
                        Objects.requireNonNull(before, "before")
                )
        );
    }

    /**
     * A value that is already a Morphism is returned cast rather than boxed again. Anything else
     * is wrapped in Box, so chaining does not stack wrappers.
     */
    static <P extends K2, A, B> Morphism<P, A, B> of(final App2<P, A, B> value) {
        Objects.requireNonNull(value, "value");
        if (value instanceof Morphism<?, ?, ?> morphism) {
            return Morphism.cast(morphism);
        }
        return new Box<>(value);
    }

    @SuppressWarnings("unchecked")
    private static <P extends K2, A, B> Morphism<P, A, B> cast(
            final Morphism<?, ?, ?> value) {
        return (Morphism<P, A, B>) value;
    }

    /**
     * Plain record holder for any App2 that is not itself a Morphism. The compact constructor
     * rejects null.
     */
    record Box<P extends K2, A, B>(App2<P, A, B> value) implements Morphism<P, A, B> {
        public Box {
            Objects.requireNonNull(value, "value");
        }
    }
}
