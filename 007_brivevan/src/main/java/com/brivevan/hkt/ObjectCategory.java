/*
 * A category parameterized by its object bound O: it adds an identity arrow per object to
 * ObjectSemicategory and derives an endomorphism monoid from it.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.util.validation.Validation;

public interface ObjectCategory<P extends K2, O, Proof extends ObjectCategory.Mu<O>> extends ObjectSemicategory<P, O, Proof> {
    interface Mu<O> extends ObjectSemicategory.Mu<O> {
    }

    static <P extends K2, O, Proof extends ObjectCategory.Mu<O>> ObjectCategory<P, O, Proof> unbox(final App<Proof, P> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, ObjectCategory.class);
    }

    <A extends O> App2<P, A, A> identity();

    default <A extends O> Monoid<App2<P, A, A>> endomorphismMonoid() {
        // The empty element is identity() and combine is andThen, applied as first-then-second.
        return Monoid.of(identity(), this::andThen);
    }
}
