/*
 * Two constants, LEFT and RIGHT, that tag one branch of a sum.
 */
package com.brivevan.hkt.functions;

public enum SumSide {
    LEFT,
    RIGHT
}
