package com.brivevan.hkt.function;

/**
 * A functional interface that performs an action and produces no result, but may throw a checked exception.
 *
 * @param <X> the type of the checked exception that the operation may throw (must extend
 *            {@link Exception})
 */
@FunctionalInterface
public interface CheckedRunnable<X extends Exception> {

    /**
     * Unlike Runnable, this may throw the checked exception X.
     */
    void run() throws X;
}
