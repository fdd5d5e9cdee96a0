/*
 * Holds validated settings for building a ThreadFactory of platform or virtual threads. platform
 * and virtual give daemon threads with normal priority, numbered from zero. Each wither returns a
 * copy through the canonical constructor, so every change is checked again. factory turns the
 * settings into a JDK Thread.Builder.
 */
package com.brivevan.hkt.business.concurrent;

import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ThreadFactory;

public record ThreadConfig(
        ThreadConfig.Kind kind,
        String namePrefix,
        long firstIndex,
        boolean daemon,
        int priority,
        boolean inheritInheritableThreadLocals,
        Optional<Thread.UncaughtExceptionHandler> uncaughtExceptionHandler
) {
    public ThreadConfig {
        Objects.requireNonNull(kind, "kind");
        Objects.requireNonNull(namePrefix, "namePrefix");
        Objects.requireNonNull(uncaughtExceptionHandler, "uncaughtExceptionHandler");
        if (namePrefix.isBlank()) {
            throw new IllegalArgumentException("namePrefix must not be blank");
        }
        if (firstIndex < 0L) {
            throw new IllegalArgumentException("firstIndex must be non-negative");
        }
        if (priority < Thread.MIN_PRIORITY || priority > Thread.MAX_PRIORITY) {
            throw new IllegalArgumentException("priority is outside the JDK thread priority range");
        }
        // JDK virtual threads are always daemon with normal priority, so other values are refused
        // rather than ignored; for example virtual("io").daemon(false) throws here.
        if (kind == Kind.VIRTUAL
                && (!daemon || priority != Thread.NORM_PRIORITY)) {
            throw new IllegalArgumentException(
                    "virtual threads are always daemon threads with normal priority"
            );
        }
    }

    public static ThreadConfig platform(final String namePrefix) {
        return new ThreadConfig(
                Kind.PLATFORM, namePrefix, 0L, true, Thread.NORM_PRIORITY,
                false, Optional.empty()
        );
    }

    public static ThreadConfig virtual(final String namePrefix) {
        return new ThreadConfig(
                Kind.VIRTUAL, namePrefix, 0L, true, Thread.NORM_PRIORITY,
                false, Optional.empty()
        );
    }

    /**
     * Only the first number changes; a negative index fails in the constructor.
     */
    public ThreadConfig startingAt(final long index) {
        return new ThreadConfig(
                kind, namePrefix, index, daemon, priority,
                inheritInheritableThreadLocals, uncaughtExceptionHandler
        );
    }

    public ThreadConfig daemon(final boolean value) {
        return new ThreadConfig(
                kind, namePrefix, firstIndex, value, priority,
                inheritInheritableThreadLocals, uncaughtExceptionHandler
        );
    }

    /**
     * Values outside Thread.MIN_PRIORITY to Thread.MAX_PRIORITY fail, as does any value other than
     * normal priority on a virtual config.
     */
    public ThreadConfig priority(final int value) {
        return new ThreadConfig(
                kind, namePrefix, firstIndex, daemon, value,
                inheritInheritableThreadLocals, uncaughtExceptionHandler
        );
    }

    public ThreadConfig inheritInheritableThreadLocals(final boolean value) {
        return new ThreadConfig(
                kind, namePrefix, firstIndex, daemon, priority, value,
                uncaughtExceptionHandler
        );
    }

    public ThreadConfig onUncaughtException(
            final Thread.UncaughtExceptionHandler handler
    ) {
        return new ThreadConfig(
                kind, namePrefix, firstIndex, daemon, priority,
                inheritInheritableThreadLocals,
                Optional.of(Objects.requireNonNull(handler, "handler"))
        );
    }

    public ThreadFactory factory() {
        // Daemon and priority are set only for platform threads; for virtual threads the
        // constructor has already forced their fixed values.
        Thread.Builder builder = kind == Kind.VIRTUAL
                ? Thread.ofVirtual()
                : Thread.ofPlatform().daemon(daemon).priority(priority);
        // Names are the prefix followed directly by a counter starting at firstIndex, with no
        // separator: prefix "worker-" with firstIndex 3 gives worker-3, then worker-4 and so on.
        // Each call makes a new builder, so every factory starts counting at firstIndex.
        builder = builder
                .name(namePrefix, firstIndex)
                .inheritInheritableThreadLocals(inheritInheritableThreadLocals);
        // Without a handler, the builder keeps its default handling of uncaught exceptions.
        if (uncaughtExceptionHandler.isPresent()) {
            builder = builder.uncaughtExceptionHandler(uncaughtExceptionHandler.get());
        }
        return builder.factory();
    }

    public enum Kind {
        PLATFORM,
        VIRTUAL
    }
}
