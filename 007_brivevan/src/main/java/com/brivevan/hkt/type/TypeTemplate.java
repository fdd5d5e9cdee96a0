package com.brivevan.hkt.type;

/**
 * 未 reified 的类型构造器。
 */
public interface TypeTemplate {
    /**
     * 返回模板内类型槽的数量。
     *
     * @return 类型槽数量
     */
    int size();

    /**
     * 以给定的类型槽投影展开模板。
     *
     * @param argument 类型槽投影
     * @return 展开后的类型投影
     */
    TypeFamily apply(TypeFamily argument);
}
