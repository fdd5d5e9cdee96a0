/*
 * Pins down the error helpers. NonFatal accepts an IOException but rejects stack overflow, linkage
 * errors, interruption and cancellation. ThrowableSupport unwraps async wrappers, detects
 * cancellation, adds suppressed exceptions, and propagate maps each kind of throwable to its
 * unchecked form.
 */
package com.brivevan.hkt.business.util;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ErrorsJobsTest {
    @Test
    void b21_errorsAreClassifiedUnwrappedAndPropagated() {
        assertTrue(NonFatal.test(new IOException()));
        assertFalse(NonFatal.test(new StackOverflowError()));
        assertFalse(NonFatal.test(new NoSuchMethodError()));
        assertFalse(NonFatal.test(new InterruptedException()));
        assertFalse(NonFatal.test(new CancellationException()));

        IOException io = new IOException("io");
        // Both the CompletionException and the ExecutionException are peeled off to reach the
        // IOException.
        assertSame(io, ThrowableSupport.unwrapAsync(new CompletionException(new ExecutionException(io))));
        CompletionException bare = new CompletionException((Throwable) null);
        // A wrapper with a null cause is returned itself rather than unwrapped to null.
        assertSame(bare, ThrowableSupport.unwrapAsync(bare));
        assertTrue(ThrowableSupport.isCancellation(new CancellationException()));
        assertFalse(ThrowableSupport.isCancellation(io));

        // Suppressing an exception into itself is skipped, a case Throwable.addSuppressed would
        // reject.
        assertSame(io, ThrowableSupport.suppress(io, io));
        assertEquals(0, io.getSuppressed().length);
        // A checked exception is wrapped as a cause, while a runtime exception is returned
        // unchanged.
        assertSame(io, ThrowableSupport.propagate(io).getCause());
        IllegalStateException runtime = new IllegalStateException();
        assertSame(runtime, ThrowableSupport.propagate(runtime));
        Error fatal = new Error("fatal");
        assertSame(fatal, assertThrows(Error.class, () -> ThrowableSupport.propagate(fatal)));
        // propagate restores the interrupt flag for an InterruptedException. Thread.interrupted
        // both checks and clears the flag, so later tests start uninterrupted.
        ThrowableSupport.propagate(new InterruptedException());
        assertTrue(Thread.interrupted());
    }
}
