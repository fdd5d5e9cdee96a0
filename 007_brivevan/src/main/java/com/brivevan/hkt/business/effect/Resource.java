package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.util.ThrowableSupport;

import java.util.Objects;
import java.util.function.Function;

/**
 * A value with its release, acquired afresh by each run of {@link #use(Function)}.
 */
public final class Resource<A> {
    private final VTask<Allocation<A>> acquire;

    private Resource(VTask<Allocation<A>> acquire) {
        this.acquire = Objects.requireNonNull(acquire, "acquire");
    }

    /**
     * Describes a resource; {@code acquire} runs only when the resource is used.
     */
    public static <A> Resource<A> allocate(VTask<Allocation<A>> acquire) {
        return new Resource<>(acquire);
    }

    /**
     * Acquires the value, runs the task {@code body} builds from it, then releases: with the
     * normal release after success or failure, with the forced release after interruption or
     * cancellation. A release failure is suppressed into the body's failure, or thrown after
     * success.
     */
    public <B> VTask<B> use(Function<? super A, ? extends VTask<B>> body) {
        Objects.requireNonNull(body, "body");
        return () -> {
            // A failed acquisition has nothing to release.
            final Allocation<A> allocation = Objects.requireNonNull(acquire.execute(), "acquire result");
            final B result;
            try {
                result = Objects.requireNonNull(body.apply(allocation.value()), "body result").execute();
            } catch (Throwable failure) {
                Finalizers.runAndSuppress(ThrowableSupport.isCancellation(failure)
                        ? allocation.forcedRelease()
                        : allocation.release(), failure);
                throw failure;
            }
            Finalizers.runAndSuppress(allocation.release(), null);
            return result;
        };
    }

    /**
     * An acquired value with its normal and its forced release.
     */
    public record Allocation<A>(A value, VTask<Unit> release, VTask<Unit> forcedRelease) {
        public Allocation {
            Objects.requireNonNull(value, "value");
            Objects.requireNonNull(release, "release");
            Objects.requireNonNull(forcedRelease, "forcedRelease");
        }
    }
}
