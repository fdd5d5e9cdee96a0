/*
 * Declares a queue of A whose operations are VTask actions, with four factories that build a
 * DefaultVQueue inside VTask.delay. unbox recovers a queue through Validation's kind check, and
 * isEmpty is derived from size.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.App;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.util.validation.Validation;

import java.util.List;

public interface VQueue<A> extends App<VQueue.Mu, A> {
    final class Mu implements K1 {
        private Mu() {
        }
    }

    static <A> VTask<VQueue<A>> bounded(final int capacity) {
        // Capacity is checked when bounded is called, not when the task runs, so bounded(0) throws
        // at once; dropping and sliding do the same.
        requirePositive(capacity);
        return VTask.delay(() -> DefaultVQueue.bounded(capacity));
    }

    static <A> VTask<VQueue<A>> unbounded() {
        return VTask.delay(DefaultVQueue::unbounded);
    }

    static <A> VTask<VQueue<A>> dropping(final int capacity) {
        requirePositive(capacity);
        return VTask.delay(() -> DefaultVQueue.dropping(capacity));
    }

    static <A> VTask<VQueue<A>> sliding(final int capacity) {
        requirePositive(capacity);
        return VTask.delay(() -> DefaultVQueue.sliding(capacity));
    }

    static <A> VQueue<A> unbox(final App<Mu, A> value) {
        return Validation.kind().narrowWithTypeCheck(value, VQueue.class);
    }

    VTask<Boolean> offer(A element);

    VTask<Boolean> tryOffer(A element);

    VTask<A> take();

    VTask<Maybe<A>> poll();

    VTask<List<A>> takeUpTo(int maximum);

    VTask<Integer> size();

    default VTask<Boolean> isEmpty() {
        return size().map(size -> size == 0);
    }

    /**
     * Unlike the other operations, capacity returns a plain int rather than a task.
     */
    int capacity();

    VTask<Unit> shutdown();

    VTask<Boolean> isShutdown();

    VTask<Unit> awaitShutdown();

    private static void requirePositive(final int capacity) {
        // Zero is rejected as well as negative values.
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity must be positive");
        }
    }
}
