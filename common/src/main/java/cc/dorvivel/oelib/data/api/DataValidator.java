package cc.dorvivel.oelib.data.api;

import net.minecraft.resources.Identifier;

/**
 * Checks one loaded data entry of a namespace. The data manager creates one instance per
 * namespace through the public no-argument constructor; a refused entry is not kept and counts
 * as failed.
 */
@FunctionalInterface
public interface DataValidator<T> {
    /** True to keep {@code value}, loaded under {@code id}. */
    boolean validate(Identifier id, T value);
}
