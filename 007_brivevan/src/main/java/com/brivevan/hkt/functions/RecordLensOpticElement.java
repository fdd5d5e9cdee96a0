package com.brivevan.hkt.functions;

import com.brivevan.optics.internal.access.RecordAccesses;

import java.util.Objects;

/**
 * 记录组件 lens 元素：读写记录类型的一个组件，并按布局读取或重建整个记录。
 *
 * @param recordType record class
 * @param componentIndex component index, in declaration order
 */
public record RecordLensOpticElement(Class<?> recordType, int componentIndex) {
    public RecordLensOpticElement {
        Objects.requireNonNull(recordType, "recordType");
    }

    /**
     * Reads every component into a fresh array, in declaration order.
     *
     * @param source record
     * @return boxed component values
     */
    public Object[] readComponents(Object source) {
        return RecordAccesses.layout(recordType).readComponents(source);
    }

    /**
     * Builds a record through the canonical constructor.
     *
     * @param components boxed component values, in declaration order
     * @return new record
     */
    public Object rebuild(Object[] components) {
        return RecordAccesses.layout(recordType).build(components);
    }

    Object get(Object source) {
        return RecordAccesses.component(recordType, componentIndex).get(source);
    }

    Object set(Object value, Object source) {
        return RecordAccesses.component(recordType, componentIndex).set(value, source);
    }
}
