/*
 * A Semicategory that also has an identity arrow for every object, over unrestricted Object
 * objects, so its endomorphisms form a monoid.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.util.validation.Validation;

public interface Category<P extends K2, Proof extends Category.Mu> extends Semicategory<P, Proof>, ObjectCategory<P, Object, Proof> {
    interface Mu extends Semicategory.Mu, ObjectCategory.Mu<Object> {
    }

    static <P extends K2, Proof extends Category.Mu> Category<P, Proof> unbox(final App<Proof, P> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, Category.class);
    }

    @Override
    <A> App2<P, A, A> identity();

    @Override
    default <A> Monoid<App2<P, A, A>> endomorphismMonoid() {
        // identity() is the monoid's empty element and andThen is its combine, so endomorphisms of
        // A are joined first-to-second.
        return Monoid.of(identity(), this::andThen);
    }
}
