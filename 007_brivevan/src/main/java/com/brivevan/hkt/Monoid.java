package com.brivevan.hkt;

import java.util.Objects;
import java.util.function.BinaryOperator;

/**
 * 幺半群。它相对于半群新增了单位元。
 *
 * @param <A> 元素类型
 */
public interface Monoid<A> extends Semigroup<A> {
    /**
     * 单位元：与任何元素结合后结果不变。
     *
     * @return 单位元
     */
    A empty();

    /**
     * Null arguments are rejected at once. combine is called as (left, right), in that order. The
     * monoid laws are not checked and are up to the caller.
     */
    static <A> Monoid<A> of(final A empty, final BinaryOperator<A> combine) {
        Objects.requireNonNull(empty, "empty");
        Objects.requireNonNull(combine, "combine");
        return new Monoid<>() {
            @Override
            public A empty() {
                return empty;
            }

            @Override
            public A combine(final A left, final A right) {
                return Objects.requireNonNull(
                        combine.apply(
                                Objects.requireNonNull(left, "left")
                                , Objects.requireNonNull(right, "right")
                        )
                        , "combine result");
            }
        };
    }
}
