/**
 * Types in this package are non-null by default under JSpecify.
 */
@NullMarked
package com.brivevan.hkt.business.capability.combinable;

import org.jspecify.annotations.NullMarked;
