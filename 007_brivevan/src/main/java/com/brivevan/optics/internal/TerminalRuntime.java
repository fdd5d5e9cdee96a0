package com.brivevan.optics.internal;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * Runs compiled batch code, whose terminals run the optics themselves.
 */
public final class TerminalRuntime {
    private TerminalRuntime() {
    }

    /**
     * Runs {@code action} once on the calling thread and returns its result. It keeps no state, so
     * a nested batch may call it again from inside the action; exceptions pass through unchanged.
     *
     * @param action action to run
     * @param <T> result type
     * @return the action's result
     */
    public static <T> T bypass(Supplier<? extends T> action) {
        Objects.requireNonNull(action, "action");
        return action.get();
    }
}
