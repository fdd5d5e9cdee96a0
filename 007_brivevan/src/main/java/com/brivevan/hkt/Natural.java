/*
 * A natural transformation maps any App of F to an App of G for every element type A. andThen and
 * compose chain transformations into a new anonymous Natural. A shared Identity singleton serves
 * every F. NaturalCategory exposes these as an ObjectCategory whose objects are K1 type
 * constructors and whose arrows are Naturals tagged with Mu.
 */
package com.brivevan.hkt;

import java.util.Objects;

@FunctionalInterface
public interface Natural<F extends K1, G extends K1> extends Morphism<Natural.Mu, F, G> {
    /**
     * Tag for the two-slot arrow type; the private constructor means no instance is ever created.
     */
    final class Mu implements K2 {
        private Mu() {
        }
    }

    <A> App<G, A> apply(App<F, A> value);

    /**
     * Overload distinct from Morphism's andThen: it needs no Semicategory, and calls this apply
     * and then next's apply on each value.
     */
    default <H extends K1> Natural<F, H> andThen(final Natural<G, H> next) {
        Objects.requireNonNull(next, "next");
        return new Natural<>() {
            @Override
            public <A> App<H, A> apply(final App<F, A> value) {
                return next.apply(Natural.this.apply(value));
            }
        };
    }

    /**
     * Implemented by flipping the arguments, so before runs first and then this.
     */
    default <E extends K1> Natural<E, G> compose(final Natural<E, F> before) {
        return Objects.requireNonNull(before, "before").andThen(this);
    }

    /**
     * A single Identity instance serves every F through an unchecked cast. This works because its
     * apply returns the argument unchanged and never inspects the type.
     */
    @SuppressWarnings("unchecked")
    static <F extends K1> Natural<F, F> identity() {
        return (Natural<F, F>) Identity.INSTANCE;
    }

    static ObjectCategory<Mu, K1, NaturalCategory.Proof> category() {
        return NaturalCategory.INSTANCE;
    }

    /**
     * Single-instance category over K1 objects; every identity and composition is delegated back
     * to Natural's own methods.
     */
    enum NaturalCategory implements ObjectCategory<Natural.Mu, K1, NaturalCategory.Proof> {
        INSTANCE;

        public static final class Proof implements ObjectCategory.Mu<K1> {
            private Proof() {
            }
        }

        @Override
        public <A extends K1> App2<Natural.Mu, A, A> identity() {
            return Natural.identity();
        }

        @Override
        public <A extends K1, B extends K1, C extends K1> App2<Natural.Mu, A, C> compose(
                final App2<Natural.Mu, B, C> after,
                final App2<Natural.Mu, A, B> before) {
            // compose(after, before) narrows both arrows with an unchecked cast and chains
            // before's andThen with after, so before runs first.
            return NaturalCategory.narrow(before).andThen(NaturalCategory.narrow(after));
        }

        @SuppressWarnings("unchecked")
        private static <F extends K1, G extends K1> Natural<F, G> narrow(
                final App2<Natural.Mu, F, G> value) {
            return (Natural<F, G>) value;
        }
    }

    /**
     * Its apply hands back the same value, which is what lets the unchecked cast in identity()
     * serve any F.
     */
    enum Identity implements Natural<K1, K1> {
        INSTANCE;

        @Override
        public <A> App<K1, A> apply(final App<K1, A> value) {
            return value;
        }
    }
}
