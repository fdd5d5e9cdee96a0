package com.brivevan.hkt.function;

import java.util.function.Function;

/**
 * A function of 5 arguments.
 *
 * @param <T1> the type of argument 1
 * @param <T2> the type of argument 2
 * @param <T3> the type of argument 3
 * @param <T4> the type of argument 4
 * @param <T5> the type of argument 5
 * @param <R> the type of the result
 */
@FunctionalInterface
public interface Function5<T1, T2, T3, T4, T5, R> {

    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);

    /**
     * Takes the first 4 arguments and waits for the last. apply runs only when the last one
     * arrives, once per call.
     */
    default Function4<T1, T2, T3, T4, Function<T5, R>> curry4() {
        return (t1, t2, t3, t4) -> t5 -> apply(t1, t2, t3, t4, t5);
    }
}
