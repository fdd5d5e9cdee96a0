/*
 * A closed set of eleven tags. Declaration order fixes each constant's ordinal and its place in
 * values().
 */
package com.brivevan.hkt.functions;

/** 无点形式光学组件的种类。 */
public enum PointFreeOpticKind {
    ADAPTER,
    LENS,
    AFFINE,
    PRISM,
    FOLD,
    PRODUCT,
    SUM,
    TRAVERSAL,
    MAP,
    TAGGED,
    SUBTYPE
}
