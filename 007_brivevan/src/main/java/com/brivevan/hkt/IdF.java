package com.brivevan.hkt;

import java.util.Objects;
import java.util.function.Function;

/**
 * The identity functor: a box around one value, with no effect. Everything is eager, so running
 * an optic's modifyF with {@link #applicative()} is a plain modify.
 *
 * @param <A> 值类型
 */
public final class IdF<A> implements App<IdF.Mu, A> {

    public static final class Mu implements K1 {
        private Mu() {
        }
    }

    private final A value;

    private IdF(final A value) {
        this.value = Objects.requireNonNull(value, "value");
    }

    public static <A> IdF<A> of(final A value) {
        return new IdF<>(value);
    }

    /**
     * Downcast: every App tagged with IdF.Mu is an IdF.
     */
    public static <A> A get(final App<IdF.Mu, A> box) {
        return ((IdF<A>) Objects.requireNonNull(box, "box")).value;
    }

    public static Applicative<IdF.Mu, Instance.Mu> applicative() {
        return Instance.INSTANCE;
    }

    /**
     * Applicative for IdF. Each function is called once, at once.
     */
    public static final class Instance implements Applicative<IdF.Mu, Instance.Mu> {
        private static final Instance INSTANCE = new Instance();

        public static final class Mu implements Applicative.Mu {
            private Mu() {
            }
        }

        private Instance() {
        }

        @Override
        public <A> App<IdF.Mu, A> of(final A value) {
            return IdF.of(value);
        }

        @Override
        public <A, B> App<IdF.Mu, B> map(final Function<? super A, ? extends B> func, final App<IdF.Mu, A> value) {
            Objects.requireNonNull(func, "func");
            return IdF.of(func.apply(get(value)));
        }

        @Override
        public <A, B> App<IdF.Mu, B> ap(final App<IdF.Mu, ? extends Function<A, B>> func, final App<IdF.Mu, A> value) {
            final Function<A, B> f = get(func);
            return IdF.of(f.apply(get(value)));
        }
    }
}
