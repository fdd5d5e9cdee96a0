package com.brivevan.hkt.business.effect;

import java.util.Objects;

/**
 * How a {@link VTask} region terminated.
 */
public sealed interface ExitCase permits ExitCase.Succeeded, ExitCase.Failed, ExitCase.Canceled {

    /**
     * Successful completion.
     */
    static ExitCase succeeded() {
        // One shared instance, since success carries no data.
        return Succeeded.INSTANCE;
    }

    /**
     * Failed completion with the supplied cause.
     */
    static ExitCase failed(Throwable cause) {
        return new Failed(cause);
    }

    /**
     * Cancellation with the supplied cause.
     */
    static ExitCase canceled(Throwable cause) {
        return new Canceled(cause);
    }

    /**
     * The region finished successfully.
     */
    enum Succeeded implements ExitCase {
        INSTANCE
    }

    /**
     * The region failed; {@link #cause()} is the failure.
     */
    record Failed(Throwable cause) implements ExitCase {
        /**
         * A failed exit always carries its cause; null is rejected at construction.
         */
        public Failed {
            Objects.requireNonNull(cause, "cause");
        }
    }

    /**
     * The region was canceled; {@link #cause()} is the cancellation cause.
     */
    record Canceled(Throwable cause) implements ExitCase {
        /**
         * A canceled exit always carries its cause; null is rejected at construction.
         */
        public Canceled {
            Objects.requireNonNull(cause, "cause");
        }
    }
}
