package com.brivevan.hkt.business.util;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.function.Function;

/**
 * Internal throwable helpers.
 */
public final class ThrowableSupport {

    private ThrowableSupport() {
    }

    /** Unwraps nested asynchronous wrapper exceptions. */
    public static Throwable unwrapAsync(Throwable throwable) {
        Throwable current = throwable;
        // Peels CompletionException and ExecutionException layers.
        // CompletionException(ExecutionException(IOException)) yields the IOException. A wrapper
        // with no cause is returned as it is.
        while ((current instanceof CompletionException || current instanceof ExecutionException)
                && current.getCause() != null) {
            current = current.getCause();
        }
        return current;
    }

    /** Re-sets the current thread's interrupt flag when the throwable is an interruption. */
    public static <X extends Throwable> X prepareForCapture(X throwable) {
        // Catching InterruptedException from JDK blocking calls has already cleared the thread's
        // flag. Setting it again keeps the interrupt visible to later code.
        if (throwable instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        return throwable;
    }

    /** Returns whether the throwable is interruption or cancellation. */
    public static boolean isCancellation(Throwable throwable) {
        return throwable instanceof InterruptedException
                || throwable instanceof CancellationException;
    }

    /** Attaches a secondary cause without suppressing itself. */
    public static Throwable suppress(Throwable primary, Throwable secondary) {
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same object is skipped.
        if (primary != secondary) {
            primary.addSuppressed(secondary);
        }
        return primary;
    }

    /**
     * Propagates throwables through Java's unchecked throwing channel.
     *
     * <p>Runtime exceptions are returned unchanged for {@code throw}. Errors
     * are thrown directly. Checked throwables are wrapped.
     */
    public static RuntimeException propagate(Throwable throwable) {
        return propagate(throwable, RuntimeException::new);
    }

    /**
     * Uses the provided function for checked throwables while keeping runtime
     * exceptions and errors on the natural propagation channel.
     */
    public static RuntimeException propagate(
            Throwable throwable,
            Function<? super Throwable, ? extends RuntimeException> checkedWrapper) {
        Objects.requireNonNull(throwable, "error");
        Objects.requireNonNull(checkedWrapper, "checkedWrapper");
        // Runs before any branch, so the interrupt flag is restored whether the throwable is
        // returned, thrown or wrapped.
        prepareForCapture(throwable);
        if (throwable instanceof RuntimeException runtime) {
            return runtime;
        }
        if (throwable instanceof Error error) {
            // Errors are thrown here, never returned, so callers writing "throw propagate(t)"
            // still see the Error itself.
            throw error;
        }
        RuntimeException wrapper = checkedWrapper.apply(throwable);
        // A wrapper function that returns null fails here with a named message.
        return Objects.requireNonNull(wrapper, "checked wrapper result");
    }
}
