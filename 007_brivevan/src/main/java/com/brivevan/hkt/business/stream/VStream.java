package com.brivevan.hkt.business.stream;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.effect.VTask;

import java.util.Objects;

/**
 * A cold, pull-driven stream whose steps are {@link VTask}s.
 */
public interface VStream<A> {
    /**
     * One observed position of a pull.
     */
    sealed interface Step<A> permits Emit, Skip, Done {
    }

    /**
     * An element and the rest of the stream. Elements are never null.
     */
    record Emit<A>(A value, VStream<A> tail) implements Step<A> {
        public Emit {
            Objects.requireNonNull(value, "value");
            Objects.requireNonNull(tail, "tail");
        }
    }

    /**
     * Advances without emitting an element.
     */
    record Skip<A>(VStream<A> tail) implements Step<A> {
        public Skip {
            Objects.requireNonNull(tail, "tail");
        }
    }

    /**
     * Normal completion.
     */
    record Done<A>() implements Step<A> {
    }

    /**
     * Describes the next step; running the same node's pull again starts from that node.
     */
    VTask<Step<A>> pull();

    /**
     * Releases what the stream owns at this position.
     */
    default VTask<Unit> close() {
        // By default a stream owns nothing to release.
        return VTask.unit();
    }
}
