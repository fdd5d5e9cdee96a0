/*
 * A Cocartesian marker specialization, with a proof type and an unbox helper that narrows through
 * Validation.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.util.validation.Validation;
import com.google.common.reflect.TypeToken;

public interface Choice<P extends K2, Proof extends Choice.Mu> extends Cocartesian<P, Proof> {
    interface Mu extends Cocartesian.Mu {
        /**
         * The anonymous subclass records Mu as a Guava TypeToken, so the type can be inspected at
         * runtime.
         */
        TypeToken<Mu> TYPE_TOKEN = new TypeToken<>() {
        };
    }

    static <P extends K2, Proof extends Choice.Mu> Choice<P, Proof> unbox(final App<Proof, P> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, Choice.class);
    }

}
