package com.brivevan.hkt.function;

/**
 * A functional interface that accepts a single argument and produces a boolean, but may throw a checked exception.
 *
 * @param <T> the type of the input to the predicate
 * @param <X> the type of the checked exception that the operation may throw (must extend
 *            {@link Exception})
 */
@FunctionalInterface
public interface CheckedPredicate<T, X extends Exception> {

    /**
     * Unlike Predicate, this may throw X, which callers must handle or declare.
     */
    boolean test(T t) throws X;
}
