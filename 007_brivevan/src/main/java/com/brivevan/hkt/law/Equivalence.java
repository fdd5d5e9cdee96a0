package com.brivevan.hkt.law;

/**
 * Law equivalence supplied by the caller.
 *
 * <p>The law framework never assumes Java equality is the correct equivalence
 * for a functor's carrier. Use captured state, observation results, or a domain
 * specific comparator as needed.</p>
 *
 * @param <A> compared value type
 */
@FunctionalInterface
public interface Equivalence<A> {

    /** Returns whether two computed values are law-equivalent. */
    boolean equivalent(A left, A right);
}
