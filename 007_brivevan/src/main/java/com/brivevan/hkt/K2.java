package com.brivevan.hkt;

/**
 * 类型标签接口，用于标识接受两个类型参数的类型构造器。
 * <p>
 * 该接口用于高阶类型(HKT)系统中，表示一个类型构造器的“类型槽”结构。
 * 它本身不包含任何行为，仅作为标记用途，配合 {@link App2} 使用以实现泛型2级抽象。
 *
 * <pre>{@code
 * public interface EitherMu extends K2 {}
 * }</pre>
 *
 * @see App2
 */
public interface K2 {

}
