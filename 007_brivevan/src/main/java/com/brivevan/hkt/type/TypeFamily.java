package com.brivevan.hkt.type;

/**
 * 类型槽索引到具体类型的投影。
 */
@FunctionalInterface
public interface TypeFamily {
    /**
     * 返回指定索引处的类型。
     *
     * @param index 类型槽索引
     * @return 该位置对应的类型
     */
    Type<?> apply(int index);

    /**
     * 创建对任意索引都返回同一类型的常量投影。
     *
     * @param type 外部类型
     * @return 常量投影
     */
    static TypeFamily constant(final Type<?> type) {
        // The index is ignored entirely, so any int, even a negative one, yields the given type.
        return ignored -> type;
    }
}
