/*
 * A Cartesian marker specialization with its own proof type and an unbox helper.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.util.validation.Validation;
import com.google.common.reflect.TypeToken;

public interface Strong<P extends K2, Proof extends Strong.Mu> extends Cartesian<P, Proof> {
    interface Mu extends Cartesian.Mu {
        /**
         * Keeps Mu as a Guava TypeToken so it can be inspected at runtime.
         */
        TypeToken<Mu> TYPE_TOKEN = new TypeToken<>() {
        };
    }

    static <P extends K2, Proof extends Strong.Mu> Strong<P, Proof> unbox(final App<Proof, P> proofBox) {
        return Validation.kind().narrowWithTypeCheck(proofBox, Strong.class);
    }
}
