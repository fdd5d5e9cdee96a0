package com.brivevan.hkt.function;

/**
 * A functional interface that accepts two arguments and produces a result, but may throw a checked exception.
 *
 * @param <T> the type of the first argument
 * @param <U> the type of the second argument
 * @param <R> the type of the return value
 * @param <X> the type of the checked exception that the operation may throw (must extend
 *            {@link Exception})
 */
@FunctionalInterface
public interface CheckedBiFunction<T, U, R, X extends Exception> {

    /**
     * Unlike BiFunction, this may throw X, and callers must catch it or declare it in turn.
     */
    R apply(T t, U u) throws X;
}
