@NullMarked
package com.brivevan.optics;

import org.jspecify.annotations.NullMarked;
