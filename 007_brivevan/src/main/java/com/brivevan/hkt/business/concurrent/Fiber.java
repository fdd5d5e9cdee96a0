/*
 * Describes a computation running in effect F that can be cancelled or joined for its Outcome; Mu
 * tags it as an App, and unbox recovers it through Validation's kind check.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.App;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.util.validation.Validation;

public interface Fiber<F extends K1, E, A> extends App<Fiber.Mu<F, E>, A> {
    /**
     * The private constructor keeps Mu a pure type tag that only appears as a type argument.
     */
    final class Mu<F extends K1, E> implements K1 {
        private Mu() {
        }
    }

    static <F extends K1, E, A> Fiber<F, E, A> unbox(final App<Mu<F, E>, A> value) {
        return Validation.kind().narrowWithTypeCheck(value, Fiber.class);
    }

    App<F, Unit> cancel();

    App<F, Outcome<F, E, A>> join();
}
