/*
 * Models the three ways a fiber can end: success with a result, failure with an error of type E,
 * or cancellation. The interface is sealed to these three records, the static factories build
 * them, and the is-methods test the case with instanceof.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.App;
import com.brivevan.hkt.K1;

import java.util.Objects;

public sealed interface Outcome<F extends K1, E, A>
        permits Outcome.Succeeded, Outcome.Errored, Outcome.Canceled {
    default boolean isSucceeded() {
        return this instanceof Succeeded<?, ?, ?>;
    }

    default boolean isErrored() {
        return this instanceof Errored<?, ?, ?>;
    }

    default boolean isCanceled() {
        return this instanceof Canceled<?, ?, ?>;
    }

    static <F extends K1, E, A> Outcome<F, E, A> succeeded(final App<F, A> result) {
        return new Succeeded<>(result);
    }

    static <F extends K1, E, A> Outcome<F, E, A> errored(final E error) {
        return new Errored<>(error);
    }

    static <F extends K1, E, A> Outcome<F, E, A> canceled() {
        return new Canceled<>();
    }

    /**
     * The result is kept as an App in F rather than a plain value, and a null result is rejected
     * at construction.
     */
    record Succeeded<F extends K1, E, A>(App<F, A> result) implements Outcome<F, E, A> {
        public Succeeded {
            Objects.requireNonNull(result, "result");
        }
    }

    record Errored<F extends K1, E, A>(E error) implements Outcome<F, E, A> {
        public Errored {
            Objects.requireNonNull(error, "error");
        }
    }

    record Canceled<F extends K1, E, A>() implements Outcome<F, E, A> {
    }
}
