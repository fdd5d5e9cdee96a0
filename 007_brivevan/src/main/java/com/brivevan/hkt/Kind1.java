package com.brivevan.hkt;

/**
 * Base of the type classes over a one-slot constructor F. An instance is its own proof box, an
 * {@code App<Proof, F>}, which is what each {@code unbox} receives back.
 */
public interface Kind1<F extends K1, Proof extends Kind1.Mu> extends App<Proof, F> {
    /**
     * Root proof tag for Kind1 type classes. It extends K1 so a proof can fill App's first slot.
     */
    interface Mu extends K1 {
    }
}
