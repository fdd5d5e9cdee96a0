package com.brivevan.hkt.business.util;

import java.util.concurrent.CancellationException;

/**
 * Utility predicate for recoverable (non-fatal) exceptions.
 *
 * <p>A non-fatal exception is one that an application could reasonably
 * handle. This excludes:
 *
 * <ul>
 *   <li>{@link VirtualMachineError} — JVM failures (OOM, StackOverflow)</li>
 *   <li>{@link ThreadDeath} — thread termination</li>
 *   <li>{@link LinkageError} — class loading failures (NoSuchMethodError, etc.)</li>
 *   <li>{@link InterruptedException} — interrupt signals (JVM contract)</li>
 *   <li>{@link CancellationException} — cancellation signals</li>
 * </ul>
 *
 * <p>{@link StackOverflowError} is a subclass of {@link VirtualMachineError},
 * so it is excluded as well.
 */
public final class NonFatal {

    /**
     * Static helpers only; this class cannot be instantiated.
     */
    private NonFatal() {
    }

    /**
     * Tests whether the given throwable is a recoverable exception.
     *
     * @param t the throwable to test
     * @return {@code true} if the throwable is non-fatal and recoverable
     */
    public static boolean test(Throwable t) {
        // Interrupt and cancellation count as fatal, so recovery built on this test leaves them
        // alone. A null argument passes every check and yields true.
        return !(t instanceof VirtualMachineError)
                && !(t instanceof ThreadDeath)
                && !(t instanceof LinkageError)
                && !(t instanceof InterruptedException)
                && !(t instanceof CancellationException);
    }
}
