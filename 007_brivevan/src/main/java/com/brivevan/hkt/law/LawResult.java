package com.brivevan.hkt.law;

import java.util.Objects;

/**
 * Result of a runtime law observation.
 *
 * <p>This object does not claim that the law was proven for all inputs; it
 * records whether the values allowed by the caller's equivalence were observed
 * to agree during this execution.</p>
 *
 * @param name stable law name
 * @param satisfied whether the observation matched
 * @param detail mismatch description; blank when satisfied
 */
public record LawResult(String name, boolean satisfied, String detail) {

    /**
     * The satisfied() factory passes empty detail, so detail is never null. The name needs
     * non-whitespace text; a name of only spaces is rejected.
     */
    public LawResult {
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(detail, "detail");
        if (name.isBlank()) {
            throw new IllegalArgumentException("law name must not be blank");
        }
    }

    public static LawResult satisfied(String name) {
        return new LawResult(name, true, "");
    }

    public static LawResult failed(String name, String detail) {
        return new LawResult(name, false, detail);
    }
}
