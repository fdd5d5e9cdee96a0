package com.brivevan.hkt;

/**
 * Like Supplier, except that get may throw the checked exception X.
 */
@FunctionalInterface
public interface CheckedSupplier<A, X extends Exception> {
    /**
     * Gets a result.
     *
     * @return a result
     */
    A get() throws X;
}
