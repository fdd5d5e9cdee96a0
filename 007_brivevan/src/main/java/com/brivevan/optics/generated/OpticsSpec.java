/*
 * A generic interface with one type parameter and no members of its own.
 */
package com.brivevan.optics.generated;

public interface OpticsSpec<S> {
}
