package com.brivevan.optics.internal;

import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.functions.PointFreeOptic;
import com.brivevan.hkt.functions.RecordLensOpticElement;
import com.brivevan.optics.Optic;

import java.util.ArrayList;
import java.util.List;

/**
 * Derives the point-free form of an optic from its program alone, so equal shapes give equal
 * metadata.
 */
public final class OpticMetadata {
    private OpticMetadata() {
    }

    /**
     * Returns the point-free form of the optic, or none when its program has no known structure.
     *
     * @param optic optic
     * @return point-free form, outermost element first
     */
    public static Maybe<PointFreeOptic<Object, Object, Object, Object>> optic(Optic<?, ?, ?, ?> optic) {
        List<Object> elements = elements(OpticPrograms.programOrOpaque(optic, "optic"));
        return elements == null ? Maybe.none() : Maybe.some(PointFreeOptic.of(elements));
    }

    /**
     * Returns the raw elements of a program, or null when any part of it is not structured.
     */
    private static List<Object> elements(OpticProgram<?, ?, ?, ?> program) {
        if (program instanceof OpticProgram.Compose<?, ?, ?, ?>(OpticProgram<?, ?, ?, ?> left, OpticProgram<?, ?, ?, ?> right)) {
            List<Object> outer = elements(left);
            List<Object> inner = elements(right);
            if (outer == null || inner == null) {
                return null;
            }
            ArrayList<Object> result = new ArrayList<>(outer);
            result.addAll(inner);
            return result;
        }
        if (program instanceof OpticProgram.Structured<?, ?, ?, ?>(String kind, Object key)
                && kind.equals(RecordLensOptic.KIND)
                && key instanceof RecordLensOptic.Key(Class<?> recordType, int componentIndex)) {
            return List.of(new RecordLensOpticElement(recordType, componentIndex));
        }
        return null;
    }
}
