package com.brivevan.optics.internal;

import java.util.Objects;

/**
 * Reads the {@link OpticProgram} of an optic or setter.
 */
public final class OpticPrograms {
    private OpticPrograms() {
    }

    /**
     * Returns the program of a {@link ProgramBacked} value, or an {@link OpticProgram.Opaque}
     * node of kind {@code name} for anything else.
     *
     * @param value optic or setter
     * @param name what the value is, used as the null message and the opaque kind
     * @return program
     */
    public static OpticProgram<?, ?, ?, ?> programOrOpaque(Object value, String name) {
        Objects.requireNonNull(value, name);
        if (value instanceof ProgramBacked backed) {
            return backed.program();
        }
        return new OpticProgram.Opaque<>(name);
    }
}
