package com.brivevan.hkt.functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * 无点形式的 optic：元素从最外层到最内层排列。
 *
 * @param <S> source type
 * @param <T> result type
 * @param <A> focus type
 * @param <B> new focus type
 */
public final class PointFreeOptic<S, T, A, B> {
    private final List<Element> elements;

    private PointFreeOptic(List<Element> elements) {
        this.elements = elements;
    }

    /**
     * Creates a point-free optic from raw elements, outermost first.
     *
     * @param elements raw elements
     * @return optic
     */
    public static PointFreeOptic<Object, Object, Object, Object> of(List<?> elements) {
        ArrayList<Element> result = new ArrayList<>(elements.size());
        for (Object element : elements) {
            result.add(new Element(element));
        }
        return new PointFreeOptic<>(List.copyOf(result));
    }

    /**
     * Returns the elements, outermost first.
     *
     * @return elements
     */
    public List<Element> elements() {
        return elements;
    }

    /**
     * Returns the outermost element.
     *
     * @return first element
     */
    public Element outermost() {
        return elements.getFirst();
    }

    /**
     * Returns the number of elements.
     *
     * @return size
     */
    public int size() {
        return elements.size();
    }

    /**
     * Drops the {@code from} outermost elements.
     *
     * @param from elements to drop
     * @return the inner part, with the same focus
     */
    public PointFreeOptic<Object, Object, A, B> suffix(int from) {
        return new PointFreeOptic<>(elements.subList(from, elements.size()));
    }

    /**
     * Applies {@code f} at the focus and rebuilds outward.
     *
     * @param f focus function
     * @param source source
     * @return rebuilt source
     */
    @SuppressWarnings("unchecked")
    public T modify(Function<? super A, ? extends B> f, S source) {
        Objects.requireNonNull(f, "f");
        return (T) modify(0, (Function<Object, Object>) f, source);
    }

    private Object modify(int index, Function<Object, Object> f, Object source) {
        if (index == elements.size()) {
            return f.apply(source);
        }
        // Record lenses are the only element kind.
        RecordLensOpticElement lens = (RecordLensOpticElement) elements.get(index).untyped();
        return lens.set(modify(index + 1, f, lens.get(source)), source);
    }

    /**
     * One element of a point-free optic.
     *
     * @param untyped the raw element
     */
    public record Element(Object untyped) {
        public Element {
            Objects.requireNonNull(untyped, "untyped");
        }
    }
}
