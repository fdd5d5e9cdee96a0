package com.brivevan.hkt.functions;

/**
 * 无点形式表达式：求值得到一个 {@code A}（这里总是函数）。
 *
 * <p>Nodes are {@link Comp} and the leaves built by {@link OpticLowering}; the
 * {@link PointFreeBytecodeBackend} turns a tree into an executor.
 *
 * @param <A> value type
 */
public abstract class PointFree<A> {
    PointFree() {
    }
}
