package com.brivevan.hkt.business.effect;

/**
 * Runtime wrapper for a failure raised while executing a {@link VTask}.
 */
public final class VTaskExecutionException extends RuntimeException {
    /**
     * Creates an exception carrying {@code cause} as its direct cause.
     */
    public VTaskExecutionException(Throwable cause) {
        // The cause is kept as the direct cause, not wrapped again.
        super(cause);
    }
}
