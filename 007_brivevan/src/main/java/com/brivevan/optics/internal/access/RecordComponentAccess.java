/*
 * Holds the getter and setter handles of one record component and calls them with invokeExact.
 * Unchecked exceptions and errors pass through unchanged, and other throwables are wrapped in
 * IllegalStateException.
 */
package com.brivevan.optics.internal.access;

import java.lang.invoke.MethodHandle;
import java.util.Objects;

/**
 * 单个记录组件的访问方法句柄。
 *
 * @param getter 组件读取器
 * @param setter 组件写入器
 */
public record RecordComponentAccess(MethodHandle getter, MethodHandle setter) {
    /**
     * Both handles are required, so a null one fails at construction rather than at first use.
     */
    public RecordComponentAccess {
        Objects.requireNonNull(getter, "getter");
        Objects.requireNonNull(setter, "setter");
    }

    /**
     * 读取组件值。
     *
     * @param source 记录实例
     * @return 装箱后的组件值
     */
    public Object get(final Object source) {
        try {
            // invokeExact needs this call's static type to be exactly (Object)Object, the type the
            // handle was found with.
            return getter.invokeExact(source);
        } catch (final RuntimeException | Error error) {
            throw error;
        } catch (final Throwable error) {
            throw new IllegalStateException("Unable to invoke generated record getter", error);
        }
    }

    /**
     * 写入组件值并重建记录。
     *
     * @param value 新组件值
     * @param source 原记录实例
     * @return 新记录实例
     */
    public Object set(final Object value, final Object source) {
        try {
            // The value comes first and the source record second, matching the generated setter's
            // argument order.
            return setter.invokeExact(value, source);
        } catch (final RuntimeException | Error error) {
            throw error;
        } catch (final Throwable error) {
            throw new IllegalStateException("Unable to invoke generated record setter", error);
        }
    }
}
