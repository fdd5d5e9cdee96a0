/*
 * A Profunctor that can run two arrows side by side on tuples, with a Unit-to-Unit arrow as its
 * empty element.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.tuple.Tuple2;
import com.google.common.reflect.TypeToken;

import java.util.function.Supplier;

public interface Monoidal<P extends K2, Proof extends Monoidal.Mu> extends Profunctor<P, Proof> {
    interface Mu extends Profunctor.Mu {
        /**
         * Keeps Mu as a Guava TypeToken so the proof type is known at runtime.
         */
        TypeToken<Mu> TYPE_TOKEN = new TypeToken<>() {
        };
    }

    <A, B, C, D> App2<P, Tuple2<A, C>, Tuple2<B, D>> par(
            App2<P, A, B> fab,
            Supplier<App2<P, C, D>> fcd
    );

    /**
     * Arrow from Unit to Unit, the empty counterpart to par.
     */
    App2<P, Unit, Unit> empty();
}
