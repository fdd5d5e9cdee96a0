package com.brivevan.hkt;

/**
 * Base of the type classes over a two-slot constructor P. An instance is its own proof box, an
 * {@code App<Proof, P>}, which is what each {@code unbox} receives back.
 */
public interface Kind2<P extends K2, Proof extends Kind2.Mu> extends App<Proof, P> {
    /**
     * Root proof tag for Kind2 type classes. It extends K1 so a proof can fill App's first slot.
     */
    interface Mu extends K1 {
    }
}
