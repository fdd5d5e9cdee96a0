package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.business.effect.VTask;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

/**
 * Single-assignment rendezvous primitive for {@link VTask}.
 *
 * <p>The value is set at most once through {@link #complete(Object)};
 * {@link #get()} waits for it, {@link #tryGet()} returns it only if already set.
 */
public final class Deferred<A> {
    /**
     * CompletableFuture accepts only the first completion, which gives the single-assignment rule.
     */
    private final CompletableFuture<A> value = new CompletableFuture<>();

    private Deferred() {
    }

    public static <A> VTask<Deferred<A>> create() {
        return VTask.delay(Deferred::new);
    }

    public VTask<A> get() {
        return VTask.fromFuture(value);
    }

    public VTask<Maybe<A>> tryGet() {
        // The done check runs on each execute, not when tryGet is called. Once done, fromFuture
        // does not block.
        return () -> value.isDone()
                ? Maybe.some(VTask.fromFuture(value).execute())
                : Maybe.none();
    }

    public VTask<Boolean> complete(A completedValue) {
        Objects.requireNonNull(completedValue, "completedValue");
        // True only for the call that set the value. Later calls return false and change nothing.
        return VTask.delay(() -> value.complete(completedValue));
    }
}
