/**
 * A short example program that uses the library as a user would.
 */
@NullMarked
package com.brivevan.example;

import org.jspecify.annotations.NullMarked;
