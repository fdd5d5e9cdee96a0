/*
 * Two constants, FIRST and SECOND, that tag one side of a product.
 */
package com.brivevan.hkt.functions;

public enum ProductSide {
    FIRST,
    SECOND
}
