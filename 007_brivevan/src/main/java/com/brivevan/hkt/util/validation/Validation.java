package com.brivevan.hkt.util.validation;

import com.brivevan.hkt.App;

import java.util.Objects;

/**
 * Runtime checks used when narrowing kinded values back to their concrete types.
 */
public final class Validation {
    private Validation() {
    }

    /**
     * The validator for kinded values and proof boxes.
     */
    public static KindValidator kind() {
        return KindValidator.INSTANCE;
    }

    public static final class KindValidator {
        private static final KindValidator INSTANCE = new KindValidator();

        private KindValidator() {
        }

        /**
         * Returns value itself when it is an instance of expectedType, else throws
         * ClassCastException naming both classes. Type arguments are erased and not checked, so a
         * mismatch there surfaces later.
         */
        @SuppressWarnings("unchecked")
        public <T> T narrowWithTypeCheck(final App<?, ?> value, final Class<?> expectedType) {
            Objects.requireNonNull(value, "value");
            Objects.requireNonNull(expectedType, "expectedType");
            if (!expectedType.isInstance(value)) {
                throw new ClassCastException("Expected " + expectedType.getName()
                        + " but got " + value.getClass().getName());
            }
            return (T) value;
        }
    }
}
