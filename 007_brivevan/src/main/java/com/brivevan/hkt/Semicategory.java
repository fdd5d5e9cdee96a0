/*
 * A semicategory whose objects are unbounded, fixing O to Object, with an unbox helper that
 * narrows through Validation.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.util.validation.Validation;

public interface Semicategory<P extends K2, Proof extends Semicategory.Mu>
        extends ObjectSemicategory<P, Object, Proof> {
    interface Mu extends ObjectSemicategory.Mu<Object> {
    }

    static <P extends K2, Proof extends Semicategory.Mu> Semicategory<P, Proof> unbox(
            final App<Proof, P> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, Semicategory.class);
    }
}
