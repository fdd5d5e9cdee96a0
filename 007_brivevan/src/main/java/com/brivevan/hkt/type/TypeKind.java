package com.brivevan.hkt.type;

/**
 * 类型表达式的结构分类。
 */
public enum TypeKind {
    /**
     * 基础类型见证。
     */
    WITNESS,
    /**
     * 类型变量。
     */
    VARIABLE,
    /**
     * 定长积类型。
     */
    PRODUCT,
    /**
     * 二元和类型。
     */
    SUM,
    /**
     * 同质列表。
     */
    LIST,
    /**
     * 键值映射。
     */
    MAP,
    /**
     * 可选值。
     */
    OPTIONAL,
    /**
     * 带自定义标签的两分支。
     */
    TAGGED_CHOICE,
    /**
     * 多分支变体。
     */
    VARIANT,
    /**
     * 函数类型。
     */
    FUNCTION,
    /**
     * 递归类型槽。
     */
    RECURSIVE_SLOT,
    /**
     * 记录字段表。
     */
    RECORD
}
