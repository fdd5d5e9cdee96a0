package com.brivevan.hkt.function;

/**
 * A functional interface that accepts two arguments and produces no result, but may throw a checked exception.
 *
 * @param <T> the type of the first argument
 * @param <U> the type of the second argument
 * @param <X> the type of the checked exception that the operation may throw (must extend
 *            {@link Exception})
 */
@FunctionalInterface
public interface CheckedBiConsumer<T, U, X extends Exception> {

    /**
     * Unlike BiConsumer, this may throw X, and callers must handle or declare it.
     */
    void accept(T t, U u) throws X;
}
