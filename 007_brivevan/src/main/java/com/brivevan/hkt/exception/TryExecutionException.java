package com.brivevan.hkt.exception;

/**
 * Unchecked wrapper that preserves the original throwable as the cause.
 */
public final class TryExecutionException extends RuntimeException {

    /**
     * @param cause the original throwable to wrap
     */
    public TryExecutionException(Throwable cause) {
        // The message comes from cause.toString() through the standard cause constructor.
        super(cause);
    }
}
