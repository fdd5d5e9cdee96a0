/**
 * Makes every type in this package non-null by default under JSpecify.
 */
@NullMarked
package com.brivevan.hkt.business.effect;

import org.jspecify.annotations.NullMarked;
