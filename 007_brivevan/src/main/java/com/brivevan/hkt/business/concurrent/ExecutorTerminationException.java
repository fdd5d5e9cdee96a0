/*
 * Thrown when an executor outlives its shutdown timeouts; a subtype of IllegalStateException.
 */
package com.brivevan.hkt.business.concurrent;

public final class ExecutorTerminationException extends IllegalStateException {
    public ExecutorTerminationException(String message) {
        super(message);
    }
}
