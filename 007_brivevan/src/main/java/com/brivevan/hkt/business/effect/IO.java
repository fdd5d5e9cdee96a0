package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.Unit;

/**
 * A synchronous side effect, performed each time {@link #unsafeRun()} is called.
 */
@FunctionalInterface
public interface IO<A> {
    /**
     * Performs the effect and returns its value.
     */
    A unsafeRun() throws Exception;

    /**
     * The effect that does nothing and returns {@link Unit#INSTANCE}.
     */
    static IO<Unit> unit() {
        return () -> Unit.INSTANCE;
    }
}
