package com.brivevan.hkt.functions;

/**
 * A compiled point-free expression.
 *
 * @param <A> value type
 */
public final class PointFreeExecutor<A> {
    private final A value;
    private final Class<?> executorClass;

    PointFreeExecutor(A value, Class<?> executorClass) {
        this.value = value;
        this.executorClass = executorClass;
    }

    /**
     * Returns the value the expression evaluates to.
     *
     * @return value
     */
    public A execute() {
        return value;
    }

    /**
     * Returns the hidden class generated for the expression.
     *
     * @return executor class
     */
    public Class<?> executorClass() {
        return executorClass;
    }
}
