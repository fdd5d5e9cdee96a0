package com.brivevan.optics.internal;

import java.util.Objects;

/**
 * Structural description of an optic, used as a cache key by the batch compiler. Keys must have
 * value-based equality, so equal shapes share one compiled executor.
 *
 * @param <S> source type
 * @param <T> result type
 * @param <A> focus type
 * @param <B> new focus type
 */
public sealed interface OpticProgram<S, T, A, B> {
    /**
     * Returns the kind of this node.
     *
     * @return kind name
     */
    String kind();

    /**
     * Composition: {@code left} is the outer optic, {@code right} the one applied to its focus.
     */
    record Compose<S, T, A, B>(OpticProgram<S, T, ?, ?> left, OpticProgram<?, ?, A, B> right)
            implements OpticProgram<S, T, A, B> {
        public Compose {
            Objects.requireNonNull(left, "left");
            Objects.requireNonNull(right, "right");
        }

        @Override
        public String kind() {
            return "compose";
        }
    }

    /**
     * A program derived from {@code source} by the transformation {@code kind} with parameters
     * {@code key}.
     */
    record Derived<S, T, A, B>(OpticProgram<?, ?, ?, ?> source, String kind, Object key)
            implements OpticProgram<S, T, A, B> {
        public Derived {
            Objects.requireNonNull(source, "source");
            Objects.requireNonNull(kind, "kind");
            Objects.requireNonNull(key, "key");
        }
    }

    /**
     * A leaf of a known kind; {@code key} identifies everything its behaviour depends on.
     */
    record Structured<S, T, A, B>(String kind, Object key) implements OpticProgram<S, T, A, B> {
        public Structured {
            Objects.requireNonNull(kind, "kind");
            Objects.requireNonNull(key, "key");
        }
    }

    /**
     * An optic with no known structure; only its kind enters the shape.
     */
    record Opaque<S, T, A, B>(String kind) implements OpticProgram<S, T, A, B> {
        public Opaque {
            Objects.requireNonNull(kind, "kind");
        }
    }
}
