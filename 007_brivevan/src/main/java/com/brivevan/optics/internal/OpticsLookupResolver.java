package com.brivevan.optics.internal;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Resolves the lookup through which record access bridges are defined.
 */
public final class OpticsLookupResolver {
    /**
     * Full-privilege lookup of this library; privateLookupIn from it reaches records in modules
     * that are open to the library, classpath records included.
     */
    private static final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

    private OpticsLookupResolver() {
    }

    /**
     * Returns a full-privilege lookup to define the access bridge of {@code type} from.
     *
     * @param type record type
     * @return lookup
     */
    public static MethodHandles.Lookup lookupFor(Class<?> type) {
        Objects.requireNonNull(type, "type");
        return LOOKUP;
    }
}
