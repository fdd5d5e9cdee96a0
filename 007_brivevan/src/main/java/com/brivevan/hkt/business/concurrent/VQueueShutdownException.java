/*
 * Unchecked IllegalStateException with a fixed message saying the VQueue is shut down.
 */
package com.brivevan.hkt.business.concurrent;

public final class VQueueShutdownException extends IllegalStateException {
    public VQueueShutdownException() {
        super("VQueue is shut down");
    }
}
