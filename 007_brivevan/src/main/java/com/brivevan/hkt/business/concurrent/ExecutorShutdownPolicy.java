/*
 * Holds the two non-negative timeouts used when an executor is released: the graceful wait after
 * shutdown and the forced wait after shutdownNow.
 */
package com.brivevan.hkt.business.concurrent;

import java.time.Duration;
import java.util.Objects;

public record ExecutorShutdownPolicy(
        Duration gracefulTimeout,
        Duration forcedTimeout
) {
    public ExecutorShutdownPolicy {
        Objects.requireNonNull(gracefulTimeout, "gracefulTimeout");
        Objects.requireNonNull(forcedTimeout, "forcedTimeout");
        // Zero is allowed; a zero graceful timeout moves straight to shutdownNow unless the
        // executor has already terminated.
        if (gracefulTimeout.isNegative() || forcedTimeout.isNegative()) {
            throw new IllegalArgumentException("executor shutdown timeouts must not be negative");
        }
    }

    public static ExecutorShutdownPolicy of(Duration timeout) {
        return new ExecutorShutdownPolicy(timeout, timeout);
    }

    public static ExecutorShutdownPolicy defaults() {
        return of(Duration.ofSeconds(30));
    }
}
