/**
 * Makes type usages in this package non-null unless they are explicitly marked nullable.
 */
@NullMarked
package com.brivevan.optics.indexed;

import org.jspecify.annotations.NullMarked;
