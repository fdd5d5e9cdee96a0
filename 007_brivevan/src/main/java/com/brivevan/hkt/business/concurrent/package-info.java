/**
 * Treats types in this package as non-null unless annotated Nullable.
 */
@NullMarked
package com.brivevan.hkt.business.concurrent;

import org.jspecify.annotations.NullMarked;
