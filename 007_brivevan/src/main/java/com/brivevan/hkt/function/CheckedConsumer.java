package com.brivevan.hkt.function;

/**
 * A functional interface that accepts a single argument and produces no result, but may throw a checked exception.
 *
 * @param <T> the type of the input to the operation
 * @param <X> the type of the checked exception that the operation may throw (must extend
 *            {@link Exception})
 */
@FunctionalInterface
public interface CheckedConsumer<T, X extends Exception> {

    /**
     * Unlike Consumer, this may throw X, which callers must handle or declare.
     */
    void accept(T t) throws X;
}
