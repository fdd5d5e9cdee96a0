/*
 * Single-valued type used where a result carries no information.
 */
package com.brivevan.hkt;

/**
 * 无意义类型，类似于Java中的void
 */
public enum Unit {
    INSTANCE}
