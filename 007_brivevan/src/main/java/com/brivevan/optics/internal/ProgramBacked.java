package com.brivevan.optics.internal;

/**
 * 内部契约：标记可导出其求值计划的 optic。
 *
 * <p>用于在不依赖具体 optic 实现的前提下获取其 {@link OpticProgram} 结构描述。</p>
 */
interface ProgramBacked {
    /**
     * The interface is package-private, so only this package can implement or call it.
     */
    OpticProgram<?, ?, ?, ?> program();
}
