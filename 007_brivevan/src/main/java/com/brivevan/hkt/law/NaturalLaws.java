/*
 * Builds a lazy Law that checks whether a natural transformation commutes with mapping. All six
 * arguments are null-checked when the Law is built. The naturality square is computed only on
 * evaluate.
 */
package com.brivevan.hkt.law;

import com.brivevan.hkt.App;
import com.brivevan.hkt.Functor;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.Natural;

import java.util.Objects;
import java.util.function.Function;

public final class NaturalLaws {
    private NaturalLaws() {
    }

    public static <F extends K1, G extends K1, A, B>
    Law naturality(Functor<F, ?> source,
                   Functor<G, ?> target,
                   Natural<F, G> transformation,
                   Function<? super A, ? extends B> fn,
                   App<F, A> value,
                   Equivalence<App<G, B>> equivalence) {
        Objects.requireNonNull(source, "source");
        Objects.requireNonNull(target, "target");
        Objects.requireNonNull(transformation, "transformation");
        Objects.requireNonNull(fn, "function");
        Objects.requireNonNull(value, "value");
        Objects.requireNonNull(equivalence, "equivalence");
        // One path maps fn in the source functor and then transforms. The other transforms first
        // and then maps fn in the target functor. The caller's Equivalence compares the two
        // resulting G values.
        return () -> {
            App<G, B> transformAfterMap =
                    transformation.apply(source.map(fn, value));
            App<G, B> mapAfterTransform =
                    target.map(fn, transformation.apply(value));
            boolean satisfied = equivalence.equivalent(transformAfterMap, mapAfterTransform);
            return satisfied
                    ? LawResult.satisfied("natural.naturality")
                    : LawResult.failed("natural.naturality", "naturality square does not commute");
        };
    }
}
