/*
 * Declares a shared mutable value in effect F whose reads and writes are effects and whose changes
 * can be watched as streams. of builds a VTaskSignallingRef inside the supplier given to
 * VTask.delay, and unbox recovers a ref through Validation's kind check.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.App;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.business.stream.FStream;
import com.brivevan.hkt.util.validation.Validation;

import java.util.function.Function;
import java.util.function.UnaryOperator;

public interface SignallingRef<F extends K1, A> extends App<SignallingRef.Mu<F>, A> {
    final class Mu<F extends K1> implements K1 {
        private Mu() {
        }
    }

    static <A> VTask<SignallingRef<VTask.Mu, A>> of(final A initialValue) {
        return VTask.delay(() -> new VTaskSignallingRef<>(initialValue));
    }

    static <F extends K1, A> SignallingRef<F, A> unbox(final App<Mu<F>, A> value) {
        return Validation.kind().narrowWithTypeCheck(value, SignallingRef.class);
    }

    App<F, A> get();

    App<F, Unit> set(A value);

    App<F, Unit> update(UnaryOperator<A> mapper);

    <B> App<F, B> modify(Function<? super A, StateResult<A, B>> modifier);

    App<F, Boolean> compareAndSet(A expected, A replacement);

    /**
     * In VTaskSignallingRef, discrete waits for each write and emits the newest value, while
     * continuous re-reads the value on every pull without waiting.
     */
    FStream<F, A> discrete();

    FStream<F, A> continuous();
}
