/*
 * Composition of arrows whose objects are bounded by O. Implementers supply compose in
 * after/before order, and the default methods derive first-then-second chaining and an
 * endomorphism semigroup.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.util.validation.Validation;

import java.util.Objects;

public interface ObjectSemicategory<P extends K2, O, Proof extends ObjectSemicategory.Mu<O>> extends Kind2<P, Proof> {
    interface Mu<O> extends Kind2.Mu {
    }

    static <P extends K2, O, Proof extends ObjectSemicategory.Mu<O>> ObjectSemicategory<P, O, Proof> unbox(final App<Proof, P> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, ObjectSemicategory.class);
    }

    <A extends O, B extends O, C extends O> App2<P, A, C> compose(
            App2<P, B, C> after,
            App2<P, A, B> before
    );

    /**
     * Reverses the argument order for compose, so andThen(f, g) equals compose(g, f) and f runs
     * first. Both arrows are checked for null.
     */
    default <A extends O, B extends O, C extends O> App2<P, A, C> andThen(
            final App2<P, A, B> first,
            final App2<P, B, C> second
    ) {
        return this.compose(
                Objects.requireNonNull(second, "second"),
                Objects.requireNonNull(first, "first")
        );
    }

    default <A extends O> Semigroup<App2<P, A, A>> endomorphismSemigroup() {
        // The method reference serves as the semigroup's single operation, joining endomorphisms
        // first-to-second.
        return this::andThen;
    }
}
