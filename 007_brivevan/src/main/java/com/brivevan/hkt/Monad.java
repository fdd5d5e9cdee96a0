package com.brivevan.hkt;

import java.util.Objects;
import java.util.function.Function;

/**
 * An applicative whose next step can depend on the previous value. Instances supply only of and
 * flatMap; map and ap are derived from them.
 *
 * @param <F> 上下文类型参数
 */
public interface Monad<F extends K1, Proof extends Monad.Mu> extends Applicative<F, Proof> {

    /**
     * Proof tag for Monad instances. It extends Applicative.Mu, so a Monad proof also serves where
     * an Applicative or Functor proof is expected.
     */
    interface Mu extends Applicative.Mu {

    }

    /**
     * Runs fa first, then the context f builds from its value.
     */
    <A, B> App<F, B> flatMap(Function<? super A, ? extends App<F, B>> f, App<F, A> fa);

    /**
     * flatMap followed by of, so func is called once per value the context yields.
     */
    @Override
    default <A, B> App<F, B> map(final Function<? super A, ? extends B> func, final App<F, A> value) {
        Objects.requireNonNull(func, "func");
        return flatMap(a -> of(func.apply(a)), value);
    }

    /**
     * The function's context runs first, then the value's, matching Applicative's left-to-right
     * order.
     */
    @Override
    default <A, B> App<F, B> ap(final App<F, ? extends Function<A, B>> func, final App<F, A> value) {
        Objects.requireNonNull(value, "value");
        return flatMap(f -> flatMap(a -> of(f.apply(a)), value), func);
    }
}
