package com.brivevan.hkt.function;

import java.util.function.Function;

/**
 * A function of 14 arguments.
 *
 * @param <T1> the type of argument 1
 * @param <T2> the type of argument 2
 * @param <T3> the type of argument 3
 * @param <T4> the type of argument 4
 * @param <T5> the type of argument 5
 * @param <T6> the type of argument 6
 * @param <T7> the type of argument 7
 * @param <T8> the type of argument 8
 * @param <T9> the type of argument 9
 * @param <T10> the type of argument 10
 * @param <T11> the type of argument 11
 * @param <T12> the type of argument 12
 * @param <T13> the type of argument 13
 * @param <T14> the type of argument 14
 * @param <R> the type of the result
 */
@FunctionalInterface
public interface Function14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> {

    R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13, T14 t14);

    /**
     * Takes the first 13 arguments and waits for the last. apply runs only when the last one
     * arrives, once per call.
     */
    default Function13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, Function<T14, R>> curry13() {
        return (t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13) -> t14 -> apply(t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14);
    }
}
