/**
 * Treats every type use in this package as non-null unless annotated otherwise.
 */
@NullMarked
package com.brivevan.hkt.business.control;

import org.jspecify.annotations.NullMarked;
