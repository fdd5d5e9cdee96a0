package com.brivevan.hkt.functions;

import java.util.Objects;

/**
 * Rewrites point-free trees before compilation.
 */
public final class PointFreeOptimizer {
    private PointFreeOptimizer() {
    }

    /**
     * Returns an equivalent expression. Steps do not commute and opaque leaves are barriers, so
     * the order is kept; at present the tree is returned as it is.
     *
     * @param expression expression
     * @param <A> value type
     * @return optimized expression
     */
    public static <A> PointFree<A> optimize(PointFree<A> expression) {
        return Objects.requireNonNull(expression, "expression");
    }
}
