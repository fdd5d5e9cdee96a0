package com.brivevan.hkt.function;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A function of 3 arguments.
 *
 * @param <T1> the type of argument 1
 * @param <T2> the type of argument 2
 * @param <T3> the type of argument 3
 * @param <R> the type of the result
 */
@FunctionalInterface
public interface Function3<T1, T2, T3, R> {

    R apply(T1 t1, T2 t2, T3 t3);

    /**
     * Takes the first 2 arguments and waits for the last. apply runs only when the last one
     * arrives, once per call.
     */
    default BiFunction<T1, T2, Function<T3, R>> curry2() {
        return (t1, t2) -> t3 -> apply(t1, t2, t3);
    }
}
