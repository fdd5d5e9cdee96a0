/*
 * Reads every component of a record into an Object array through the per-component getters. It
 * rebuilds a record from such an array through the generated build handle.
 */
package com.brivevan.optics.internal.access;

import java.lang.invoke.MethodHandle;
import java.util.Objects;

/**
 * 记录布局级访问与重建。
 */
public final class RecordLayoutAccess {
    /**
     * The accessors are in declaration order, and the array's length is the value count that build
     * expects.
     */
    private final RecordComponentAccess[] components;
    private final MethodHandle builder;

    RecordLayoutAccess(final RecordComponentAccess[] components, final MethodHandle builder) {
        this.components = Objects.requireNonNull(components, "components");
        this.builder = Objects.requireNonNull(builder, "builder");
    }

    /**
     * 读取所有组件值。
     *
     * @param source 记录实例
     * @return 装箱后的组件值数组
     */
    public Object[] readComponents(final Object source) {
        final Object[] values = new Object[components.length];
        for (int index = 0; index < components.length; index++) {
            values[index] = components[index].get(source);
        }
        return values;
    }

    /**
     * 使用装箱组件值重建记录实例。
     *
     * @param values 装箱后的组件值数组
     * @return 新记录实例
     */
    public Object build(final Object[] values) {
        Objects.requireNonNull(values, "values");
        // Checked here so a wrong count fails with this message instead of inside the generated
        // code; for example, a two-component record given three values is rejected.
        if (values.length != components.length) {
            throw new IllegalArgumentException("Record component value count mismatch");
        }
        try {
            // Passing Object[] and returning Object matches the (Object[])Object type that
            // invokeExact demands.
            return builder.invokeExact(values);
        } catch (final RuntimeException | Error error) {
            throw error;
        } catch (final Throwable error) {
            throw new IllegalStateException("Unable to invoke generated record builder", error);
        }
    }
}
