package com.brivevan.hkt;

import com.brivevan.hkt.util.validation.Validation;

import java.util.function.Function;

/**
 * 表示一个“上下文”或“容器”（如 {@code List<A>}、{@code Optional<A>}、{@code Either<A, B>}）的接口，该容器支持对其中的值应用函数并返回相同上下文的接口。
 *
 * @param <F> 上下文的类型参数（如容器类型）
 */
public interface Functor<F extends K1, Proof extends Functor.Mu> extends Kind1<F, Proof> {

    /**
     * Proof tag for Functor instances. Every more specific proof, such as Applicative.Mu, extends
     * this one.
     */
    interface Mu extends Kind1.Mu {

    }

    /**
     * Recovers the instance from its proof box. The type check against Functor.class is handled by
     * Validation.kind().
     */
    static <F extends K1, Proof extends Functor.Mu> Functor<F, Proof> unbox(final App<Proof, F> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, Functor.class);
    }

    /**
     * 将函数<F<A,B> > 应用于上下文<F<A> > 中的值，并返回相同上下文中的新值<F<B> >
     *
     * @param func  A -> B
     * @param value <F<A>>
     * @return {@code F<B> }
     * @param <A>   左元类型
     * @param <B>   右元类型
     */
    <A, B> App<F, B> map(Function<? super A, ? extends B> func, App<F, A> value);

}
