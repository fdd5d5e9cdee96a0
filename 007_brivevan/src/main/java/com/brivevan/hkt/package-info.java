/**
 * JSpecify: types in this package are non-null unless marked otherwise.
 */
@NullMarked
package com.brivevan.hkt;

import org.jspecify.annotations.NullMarked;
