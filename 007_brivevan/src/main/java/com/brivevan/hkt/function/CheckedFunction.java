package com.brivevan.hkt.function;

/**
 * A functional interface that accepts a single argument and produces a result, but may throw a checked exception.
 *
 * @param <T> the type of the input to the operation
 * @param <R> the type of the result of the operation
 * @param <X> the type of the checked exception that the operation may throw (must extend
 *            {@link Exception})
 */
@FunctionalInterface
public interface CheckedFunction<T, R, X extends Exception> {

    /**
     * Unlike Function, this may throw the checked X, which callers must catch or declare.
     */
    R apply(T t) throws X;
}
