package com.brivevan.optics.internal.batch;

import com.brivevan.hkt.business.data.Chain;
import com.brivevan.optics.Optic;
import com.brivevan.optics.Setter;

import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

/**
 * Immutable builder for a typed batch of root-domain optic writes.
 *
 * <p>Most steps are ordinary {@link Optic optics}. {@link #thenOpaque(UnaryOperator)} is an explicit
 * dynamic barrier: steps on either side of it are never fused together.
 *
 * @param <S> batch state type
 */
public final class BatchProgram<S> {
    private final Chain<Step<S>> steps;
    private volatile List<Step<S>> materialized;

    private BatchProgram(Chain<Step<S>> steps) {
        this.steps = steps;
    }

    /**
     * Creates an empty batch program.
     *
     * @param <S> root type
     * @return empty batch program
     */
    public static <S> BatchProgram<S> empty() {
        return new BatchProgram<>(Chain.empty());
    }

    /**
     * Adds one typed optic modification.
     *
     * @param optic identity-state, identity-focus optic
     * @param modifier focus modifier
     * @param <A> focus type
     * @return extended program
     */
    public <A> BatchProgram<S> modify(Optic<S, S, A, A> optic, UnaryOperator<A> modifier) {
        return append(new Modify<>(optic, modifier));
    }

    /**
     * Adds one typed optic replacement.
     *
     * @param optic identity-state, identity-focus optic
     * @param value replacement value
     * @param <A> focus type
     * @return extended program
     */
    public <A> BatchProgram<S> set(Optic<S, S, A, A> optic, A value) {
        return append(new SetValue<>(optic, value));
    }

    /**
     * Adds one setter modification.
     *
     * @param setter identity setter
     * @param modifier focus modifier
     * @param <A> focus type
     * @return extended program
     */
    public <A> BatchProgram<S> modify(Setter<S, A> setter, UnaryOperator<A> modifier) {
        return append(new ModifySetter<>(setter, modifier));
    }

    /**
     * Adds one setter replacement.
     *
     * @param setter identity setter
     * @param value replacement value
     * @param <A> focus type
     * @return extended program
     */
    public <A> BatchProgram<S> set(Setter<S, A> setter, A value) {
        return append(new SetSetter<>(setter, value));
    }

    /**
     * Adds one opaque whole-root operation.
     *
     * @param operation root transformation
     * @return extended program
     */
    public BatchProgram<S> thenOpaque(UnaryOperator<S> operation) {
        // OpaqueRoot carries no optic, so the runtime never puts it into a same-record group, and
        // any run of record writes around it is split in two.
        return append(new OpaqueRoot<>(operation));
    }

    /**
     * Returns the operations in construction order.
     *
     * @return steps
     */
    public List<Step<S>> steps() {
        // Caches the list on first use. Two threads may both find null and both call toList, and
        // the later write replaces the earlier. The field is volatile, so a reader sees either
        // null or a fully built list.
        List<Step<S>> result = materialized;
        if (result == null) {
            result = steps.toList();
            materialized = result;
        }
        return result;
    }

    /**
     * Every builder call returns a new program and leaves this one's steps as they were, so one
     * prefix can be extended in several directions.
     */
    private BatchProgram<S> append(Step<S> step) {
        return new BatchProgram<>(steps.append(step));
    }

    /** One operation inside a batch. */
    public sealed interface Step<S>
            permits Modify, SetValue, ModifySetter, SetSetter, OpaqueRoot {
    }

    /** Typed optic modification step. */
    public record Modify<S, A>(Optic<S, S, A, A> optic, UnaryOperator<A> modifier)
            implements Step<S> {
        public Modify {
            Objects.requireNonNull(optic, "optic");
            Objects.requireNonNull(modifier, "modifier");
        }
    }

    /** Typed optic replacement step. */
    public record SetValue<S, A>(Optic<S, S, A, A> optic, A value)
            implements Step<S> {
        public SetValue {
            Objects.requireNonNull(optic, "optic");
            // Null replacement values are rejected, so neither this step nor SetSetter can set a
            // focus to null. Set steps throw NullPointerException at build time instead.
            Objects.requireNonNull(value, "value");
        }
    }

    /** Setter modification step. */
    public record ModifySetter<S, A>(Setter<S, A> setter, UnaryOperator<A> modifier)
            implements Step<S> {
        public ModifySetter {
            Objects.requireNonNull(setter, "setter");
            Objects.requireNonNull(modifier, "modifier");
        }
    }

    /** Setter replacement step. */
    public record SetSetter<S, A>(Setter<S, A> setter, A value)
            implements Step<S> {
        public SetSetter {
            Objects.requireNonNull(setter, "setter");
            Objects.requireNonNull(value, "value");
        }
    }

    /** Opaque whole-root operation step. */
    public record OpaqueRoot<S>(UnaryOperator<S> operation)
            implements Step<S> {
        public OpaqueRoot {
            Objects.requireNonNull(operation, "operation");
        }
    }
}
