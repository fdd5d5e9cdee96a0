/**
 * JSpecify null-marking: types in the law package are non-null unless annotated nullable.
 */
@NullMarked
package com.brivevan.hkt.law;

import org.jspecify.annotations.NullMarked;
