package com.brivevan.optics;

import com.brivevan.hkt.App;
import com.brivevan.hkt.Applicative;
import com.brivevan.hkt.K1;

import java.util.function.Function;

/**
 * 通用 optic：在任意 applicative 上下文中修改源结构的焦点。
 *
 * <p>Users implement it with a class, since {@link #modifyF} is a generic method.
 *
 * @param <S> 源结构类型
 * @param <T> 修改后的结构类型
 * @param <A> 焦点类型
 * @param <B> 新焦点类型
 */
public interface Optic<S, T, A, B> {
    /**
     * Calls {@code f} on each focus of {@code source} and rebuilds the result inside the
     * applicative. With the identity applicative this is a plain modify.
     *
     * @param f focus function
     * @param source source structure
     * @param applicative context the focus results are combined in
     * @param <F> context type
     * @return rebuilt structure in the context
     */
    <F extends K1> App<F, T> modifyF(Function<A, App<F, B>> f, S source, Applicative<F, ?> applicative);
}
