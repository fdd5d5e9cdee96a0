package com.brivevan.hkt.law;

import java.util.Objects;

/**
 * A named runtime proposition over computed observations.
 *
 * <p>The framework proves nothing about arbitrary functions or providers. It
 * reports whether the observation actually performed satisfied the selected
 * equivalence. Effectful laws are evaluated only when this action is invoked.</p>
 */
@FunctionalInterface
public interface Law {

    /** Evaluates and observes this law. */
    LawResult evaluate();

    /** Combines two laws, stopping at the first failed observation. */
    default Law and(Law other) {
        // The null check runs when and() is called, not when the combined law is evaluated.
        Objects.requireNonNull(other, "next");
        return () -> {
            // Short-circuit: when this law fails, other is never evaluated, its effects do not
            // run, and the first failure is returned.
            LawResult first = evaluate();
            return first.satisfied() ? other.evaluate() : first;
        };
    }
}
