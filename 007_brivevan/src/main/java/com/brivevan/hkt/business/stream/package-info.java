/**
 * Makes every type in this package non-null by default under JSpecify.
 */
@NullMarked
package com.brivevan.hkt.business.stream;

import org.jspecify.annotations.NullMarked;
