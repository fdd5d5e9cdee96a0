/*
 * Group extends Monoid with inverse, and adds a remove operation built from combine and inverse.
 * Group.of wraps three plain functions and checks every input and output for null.
 */
package com.brivevan.hkt;

import java.util.Objects;
import java.util.function.BinaryOperator;
import java.util.function.UnaryOperator;

/**
 * 群。它相对于幺半群新增了逆元运算。
 *
 * @param <A> 元素类型
 */
public interface Group<A> extends Monoid<A> {
    /**
     * 求元素的逆元，使得元素和逆元结合后为单位元（identity element）
     *
     * @param value 参数
     * @return 逆元
     */
    A inverse(final A value);

    /**
     * Removes right from left by combining left with the inverse of right. For integers under
     * addition, remove(7, 3) becomes 7 + (-3) = 4.
     */
    default A remove(final A left, final A right) {
        return this.combine(
                Objects.requireNonNull(left, "left"),
                this.inverse(Objects.requireNonNull(right, "right"))
        );
    }

    /**
     * All three arguments are checked up front, so a null fails here rather than on first use.
     */
    static <A> Group<A> of(final A empty
            , final BinaryOperator<A> combine
            , final UnaryOperator<A> inverse
    ) {
        Objects.requireNonNull(empty, "empty");
        Objects.requireNonNull(combine, "combine");
        Objects.requireNonNull(inverse, "inverse");
        return new Group<>() {

            @Override
            public A empty() {
                return empty;
            }

            @Override
            public A combine(final A left, final A right) {
                // A null left, right or combine result throws NullPointerException with the
                // matching name.
                return Objects.requireNonNull(
                        combine.apply(
                                Objects.requireNonNull(left, "left")
                                , Objects.requireNonNull(right, "right")
                        )
                        , "combine result");
            }

            @Override
            public A inverse(final A value) {
                // Both the input and the inverse's result must be non-null.
                return Objects.requireNonNull(
                        inverse.apply(Objects.requireNonNull(value, "value"))
                        , "inverse result"
                );
            }
        };
    }

}
