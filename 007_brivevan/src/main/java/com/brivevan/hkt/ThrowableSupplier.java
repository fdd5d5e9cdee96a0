package com.brivevan.hkt;

/**
 * Unlike CheckedSupplier, get here may throw any Throwable, including Errors.
 */
@FunctionalInterface
public interface ThrowableSupplier<A> {

    /**
     * 获得计算结果，可抛出异常
     *
     * @return A 包含计算结果
     * @throws Throwable 表示计算过程中可能抛出的异常
     */
    A get() throws Throwable;
}
