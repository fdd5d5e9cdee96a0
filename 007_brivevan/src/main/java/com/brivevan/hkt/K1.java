package com.brivevan.hkt;

/**
 * 类型标签接口，用于标记接受一个类型参数并返回单个类型参数的类型构造器。
 * <p>
 * 该接口通常用于高阶类型中标识一个类型构造器的“槽位”，表示它可以被另一个范型接受和参数化。
 * <p>
 * 例如 {@code List<T>} 可以用来表示为 {@code App<ListMu, T>}，其中 {@code ListMu} 实现了 {@code K1}。
 *
 * <pre>{@code
 * public interface ListMu extends K1 {}
 * }</pre>
 */
public interface K1 {

}
