/*
 * Builds lazily evaluated Law values for the functor identity and composition laws. Arguments are
 * null-checked when the Law is built, and map runs only on evaluate. The caller's Equivalence
 * decides whether the two sides agree. A mismatch gives a failed LawResult with the detail "values
 * differ".
 */
package com.brivevan.hkt.law;

import com.brivevan.hkt.App;
import com.brivevan.hkt.Functor;
import com.brivevan.hkt.K1;

import java.util.Objects;
import java.util.function.Function;

public final class FunctorLaws {
    private FunctorLaws() {
    }

    public static <F extends K1, A> Law identity(Functor<F, ?> functor,
                                                 App<F, A> value,
                                                 Equivalence<App<F, A>> equivalence) {
        Objects.requireNonNull(functor, "functor");
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(equivalence, "equivalence");
        // Mapping Function.identity() over value must yield something equivalent to value itself.
        return () -> result("functor.identity",
                equivalence.equivalent(functor.map(Function.identity(), value), value));
    }

    public static <F extends K1, A, B, C> Law composition(Functor<F, ?> functor,
                                                         App<F, A> value,
                                                         Function<? super A, ? extends B> f,
                                                         Function<? super B, ? extends C> g,
                                                         Equivalence<App<F, C>> equivalence) {
        Objects.requireNonNull(functor, "functor");
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(f, "first");
        Objects.requireNonNull(g, "second");
        Objects.requireNonNull(equivalence, "equivalence");
        // Compares mapping f and then g in two passes against one map of the fused function a ->
        // g(f(a)). For example, with f = x+1, g = x*2 and an input of 3, both sides should hold 8.
        return () -> {
            App<F, C> sequential = functor.map(g, functor.map(f, value));
            App<F, C> fused = functor.map(a -> g.apply(f.apply(a)), value);
            return result("functor.composition", equivalence.equivalent(sequential, fused));
        };
    }

    private static LawResult result(String law, boolean satisfied) {
        return satisfied ? LawResult.satisfied(law) : LawResult.failed(law, "values differ");
    }
}
