/*
 * Compiles a BatchProgram into one function per shape and runs it. apply builds a BatchShape from
 * the source's module and from each step's kind and optic-program tree, then looks it up in a
 * process-wide cache. On a miss it lowers the steps to PointFree nodes, fusing runs of writes
 * through the same record type, then optimizes them and compiles them to bytecode. The compiled
 * code holds no step objects: it reaches each modifier, value, setter and opaque operation by step
 * index through the Invocation that invoke pushes on a thread-local stack, so every program with
 * an equal shape reuses one executor.
 */
package com.brivevan.optics.internal.batch;

import com.brivevan.hkt.IdF;
import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.functions.Comp;
import com.brivevan.hkt.functions.OpticLowering;
import com.brivevan.hkt.functions.PointFree;
import com.brivevan.hkt.functions.PointFreeBytecodeBackend;
import com.brivevan.hkt.functions.PointFreeExecutor;
import com.brivevan.hkt.functions.PointFreeOptic;
import com.brivevan.hkt.functions.PointFreeOptimizer;
import com.brivevan.hkt.functions.RecordLensOpticElement;
import com.brivevan.optics.Optic;
import com.brivevan.optics.Setter;
import com.brivevan.optics.internal.OpticMetadata;
import com.brivevan.optics.internal.OpticProgram;
import com.brivevan.optics.internal.OpticPrograms;
import com.brivevan.optics.internal.TerminalRuntime;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.UnaryOperator;

/**
 * Shape-cached compiler and executor for {@link BatchProgram}.
 */
public final class BatchRuntime {
    /**
     * Keyed by shape rather than by program, so step values are never compared; entries are
     * removed only by clear.
     */
    private static final ConcurrentMap<BatchShape, CompiledBatch> CACHE =
            new ConcurrentHashMap<>();
    /**
     * A stack rather than a single slot, so a modifier or operation that itself calls apply gets
     * its own Invocation, and the outer one is visible again once the inner call pops.
     */
    private static final ThreadLocal<ArrayDeque<Invocation>> INVOCATIONS =
            ThreadLocal.withInitial(ArrayDeque::new);
    /**
     * LOWERED counts compiles that started and COMPILED counts compiles that reached the end, so a
     * gap between them means compiles that threw.
     */
    private static final AtomicLong LOWERED = new AtomicLong();
    private static final AtomicLong COMPILED = new AtomicLong();
    private static final AtomicLong HITS = new AtomicLong();
    private static final AtomicLong RECORD_FUSIONS = new AtomicLong();

    /**
     * Structured kinds for which lowerOptic emits a fused OpticLowering.modify node; any other
     * kind falls back to a terminal that calls the optic at run time.
     */
    private static final Set<String> SPECIALIZED_KINDS = Set.of(
            "recordLens", "recordPathLens", "liftedIso", "recordTraversal",
            "subtypePrism", "sumPrism", "containerAffine", "maybeAffine",
            "optionalAffine", "sumAffine", "mapKeyAffine", "listIndexAffine",
            "listTraversal", "maybeTraversal", "mapValuesTraversal",
            "mapEntriesTraversal", "setTraversal", "arrayTraversal",
            "stringCharactersTraversal");

    private BatchRuntime() {
    }

    /**
     * Executes a batch with shape-level caching.
     *
     * @param program batch program
     * @param source state to transform
     * @param <S> state type
     * @return transformed state
     */
    public static <S> S apply(BatchProgram<S> program, S source) {
        List<BatchProgram.Step<S>> steps = program.steps();
        // An empty program returns the same source without touching the cache or the counters.
        if (steps.isEmpty()) {
            return source;
        }
        // Only the source's module enters the key, so sources of different classes in one module
        // share an executor when their steps have equal shapes.
        Class<?> sourceType = source.getClass();
        BatchShape shape = shape(sourceType, steps);
        // A plain get first lets hits skip computeIfAbsent and be counted; a miss that loses a
        // race inside computeIfAbsent receives the winner's executor without counting a hit.
        CompiledBatch compiled = CACHE.get(shape);
        if (compiled == null) {
            compiled = CACHE.computeIfAbsent(shape,
                    ignored -> compile(steps, sourceType));
        } else {
            HITS.incrementAndGet();
        }
        // The live steps travel with the call because the cached executor may have been compiled
        // from a different program of the same shape.
        return invoke(compiled, new Invocation(castSteps(steps), source));
    }

    /**
     * Clears the executor cache and resets observability counters.
     */
    public static void clear() {
        CACHE.clear();
        LOWERED.set(0L);
        COMPILED.set(0L);
        HITS.set(0L);
        RECORD_FUSIONS.set(0L);
    }

    /**
     * Returns the number of cached batch executors.
     *
     * @return cache size
     */
    public static int cacheSize() {
        return CACHE.size();
    }

    /**
     * Returns the number of batch lowering attempts since the last reset.
     *
     * @return lowering count
     */
    public static long loweredCount() {
        return LOWERED.get();
    }

    /**
     * Returns successfully compiled batches since the last reset.
     *
     * @return compile count
     */
    public static long compiledCount() {
        return COMPILED.get();
    }

    /**
     * Returns shape-cache hits since the last reset.
     *
     * @return cache-hit count
     */
    public static long cacheHitCount() {
        return HITS.get();
    }

    /**
     * Returns how many adjacent same-record write group collapses occurred.
     *
     * @return adjacent-record fusion count
     */
    public static long recordFusionCount() {
        return RECORD_FUSIONS.get();
    }

    /**
     * Returns whether every cached executor is a hidden class.
     *
     * @return true when the cache is non-empty and all values are hidden classes
     */
    public static boolean cachedExecutorsAreHiddenClasses() {
        return !CACHE.isEmpty() && CACHE.values().stream()
                .allMatch(compiled -> compiled.executorClass().isHidden());
    }

    /**
     * Walks the steps left to right. Each run of two or more adjacent steps whose optic starts
     * with a lens on the same record type becomes one group node, and every other step becomes its
     * own node. Example: steps 0 and 1 on record R, step 2 opaque and step 3 on R give group
     * [0,2), step 2 and step 3, with one fusion counted. Step 3 stays alone because its run has
     * length one.
     */
    private static <S> CompiledBatch compile(
            List<BatchProgram.Step<S>> steps,
            Class<?> sourceType) {
        LOWERED.incrementAndGet();
        ArrayList<PointFree<? extends Function<?, ?>>> executionOrder =
                new ArrayList<>();
        int index = 0;
        while (index < steps.size()) {
            RecordCandidate candidate = recordCandidate(steps.get(index));
            if (candidate != null) {
                int end = index + 1;
                while (end < steps.size()) {
                    RecordCandidate next = recordCandidate(steps.get(end));
                    if (next == null
                            || next.recordType() != candidate.recordType()) {
                        break;
                    }
                    end++;
                }
                if (end - index > 1) {
                    executionOrder.add(
                            recordGroup(index, end, candidate.element()));
                    RECORD_FUSIONS.incrementAndGet();
                    index = end;
                    continue;
                }
            }
            executionOrder.add(lowerStep(index, steps.get(index)));
            index++;
        }
        // Nodes were gathered in run order; reversing hands Comp the last step first.
        Collections.reverse(executionOrder);
        // A single node is used as it is, without a Comp wrapper.
        PointFree<Function<S, S>> lowered = executionOrder.size() == 1
                ? castPointFree(executionOrder.getFirst())
                : new Comp<>(executionOrder);
        PointFree<Function<S, S>> optimized = PointFreeOptimizer.optimize(lowered);
        PointFreeExecutor<Function<S, S>> executor = PointFreeBytecodeBackend.compile(optimized);
        Function<S, S> function = executor.execute();
        COMPILED.incrementAndGet();
        // The executor class is kept only so that cachedExecutorsAreHiddenClasses can inspect it.
        return new CompiledBatch(value -> function.apply(cast(value)), executor.executorClass());
    }

    private static PointFree<? extends Function<?, ?>> lowerStep(
            int index,
            BatchProgram.Step<?> step) {
        // Only optic steps can become fused nodes. Setter and opaque steps always become terminals
        // that call applyStep by index, so an opaque step stays a separate node between its
        // neighbours.
        if (step instanceof BatchProgram.Modify<?, ?> modify) {
            return lowerOptic(index, modify.optic(),
                    false);
        }
        if (step instanceof BatchProgram.SetValue<?, ?> set) {
            return lowerOptic(index,
                    set.optic(),
                    true);
        }
        return OpticLowering.terminal("batch-step-" + index,
                source -> applyStep(index, source));
    }

    private static PointFree<? extends Function<?, ?>> lowerOptic(
            int index,
            Optic<?, ?, ?, ?> optic,
            boolean set) {
        OpticProgram<?, ?, ?, ?> program = OpticPrograms.programOrOpaque(
                optic, "optic");
        Maybe<PointFreeOptic<Object, Object, Object, Object>> metadata =
                OpticMetadata.optic(optic);
        // Fused lowering needs both optic metadata and a program whose every Compose leaf is a
        // specialized Structured node. The focus function still fetches the modifier or value by
        // index at run time, so the node stays valid for other programs of this shape.
        if (metadata.isDefined() && specialized(program)) {
            Function<Object, Object> function = set
                    ? ignored -> setValue(index)
                    : value -> modifyValue(index, value);
            return OpticLowering.modify(metadata.get(),
                    "batch-slot-" + index, function);
        }
        // Otherwise the whole optic runs through modifyF inside applyStep.
        return OpticLowering.terminal("batch-optic-" + index,
                source -> applyStep(index, source));
    }

    private static PointFree<? extends Function<?, ?>> recordGroup(
            int start,
            int end,
            RecordLensOpticElement element) {
        // The name encodes the half-open range of steps the group covers.
        return OpticLowering.terminal(
                "batch-record-" + start + "-" + end,
                source -> applyRecordGroup(start, end, element, source));
    }

    private static Object applyRecordGroup(
            int start,
            int end,
            RecordLensOpticElement layout,
            Object source) {
        // Reads the record's components once, applies every step in the range to its component in
        // step order, and rebuilds once. Two writes to the same component therefore compose, with
        // the later one seeing the earlier one's result.
        Object[] components = layout.readComponents(source);
        Invocation invocation = current();
        for (int index = start; index < end; index++) {
            BatchProgram.Step<?> step = invocation.steps().get(index);
            Optic<?, ?, ?, ?> optic = optic(step);
            PointFreeOptic<Object, Object, Object, Object> metadata =
                    OpticMetadata.optic(optic).get();
            // Each step's own outermost lens picks the component: the group shares only the record
            // type, so its steps may target different components.
            RecordLensOpticElement root = (RecordLensOpticElement) metadata.outermost().untyped();
            int componentIndex = root.componentIndex();
            Function<Object, Object> modifier = focusFunction(index, step);
            Object currentValue = components[componentIndex];
            // A one-element optic changes the component directly; a longer one applies the rest of
            // its path, from element 1 on, to that component.
            components[componentIndex] = metadata.size() == 1
                    ? modifier.apply(currentValue)
                    : metadata.suffix(1).modify(modifier, currentValue);
        }
        return layout.rebuild(components);
    }

    /**
     * Returns null for setter and opaque steps, for optics without metadata or elements, and when
     * the outermost element is not a record lens; any of these ends a fusion run.
     */
    private static RecordCandidate recordCandidate(BatchProgram.Step<?> step) {
        Optic<?, ?, ?, ?> optic = optic(step);
        if (optic == null) {
            return null;
        }
        Maybe<PointFreeOptic<Object, Object, Object, Object>> metadata =
                OpticMetadata.optic(optic);
        if (metadata.isEmpty()
                || metadata.get().elements().isEmpty()
                || !(metadata.get().outermost().untyped()
                instanceof RecordLensOpticElement element)) {
            return null;
        }
        return new RecordCandidate(element.recordType(), element);
    }

    /**
     * Null marks steps that carry no Optic.
     */
    private static Optic<?, ?, ?, ?> optic(BatchProgram.Step<?> step) {
        if (step instanceof BatchProgram.Modify<?, ?> modify) {
            return modify.optic();
        }
        if (step instanceof BatchProgram.SetValue<?, ?> set) {
            return set.optic();
        }
        return null;
    }

    /**
     * Runs the current invocation's step at this index on source, for nodes that were not fused.
     */
    private static Object applyStep(int index, Object source) {
        BatchProgram.Step<?> step = current().steps().get(index);
        if (step instanceof BatchProgram.Modify<?, ?> modify) {
            return modifyOptic(
                    modify.optic(),
                    cast(modify.modifier()),
                    source);
        }
        if (step instanceof BatchProgram.SetValue<?, ?> set) {
            return modifyOptic(
                    set.optic(),
                    ignored -> set.value(),
                    source);
        }
        if (step instanceof BatchProgram.ModifySetter<?, ?> modifySetter) {
            return BatchRuntime.<Setter<Object, Object>>cast(modifySetter.setter()).modify(
                    cast(modifySetter.modifier()), source);
        }
        if (step instanceof BatchProgram.SetSetter<?, ?> setSetter) {
            return BatchRuntime.<Setter<Object, Object>>cast(setSetter.setter())
                    .set(setSetter.value(), source);
        }
        // Step is sealed with five permitted records and the other four return above, so only
        // OpaqueRoot reaches this cast.
        @SuppressWarnings("unchecked")
        BatchProgram.OpaqueRoot<Object> opaque =
                (BatchProgram.OpaqueRoot<Object>) step;
        return opaque.operation().apply(source);
    }

    /**
     * Runs the optic's modifyF in the identity applicative: each focus result is wrapped with
     * IdF.of after the modifier runs, and the result is unwrapped with IdF.get, which gives the
     * plain updated source.
     */
    @SuppressWarnings("unchecked")
    private static Object modifyOptic(
            Optic<?, ?, ?, ?> optic,
            Function<Object, Object> modifier,
            Object source) {
        Optic<Object, Object, Object, Object> typed =
                (Optic<Object, Object, Object, Object>) optic;
        return IdF.get(typed.modifyF(
                value -> IdF.of(modifier.apply(value)),
                source,
                IdF.applicative()));
    }

    /**
     * Only record candidates reach here, so the step is Modify or SetValue; anything that is not
     * Modify is treated as a set.
     */
    private static Function<Object, Object> focusFunction(
            int index,
            BatchProgram.Step<?> step) {
        if (step instanceof BatchProgram.Modify<?, ?>) {
            return value -> modifyValue(index, value);
        }
        return ignored -> setValue(index);
    }

    /**
     * Looked up at call time so that a cached executor applies the modifier of the program now
     * running, not of the one it was compiled from.
     */
    private static Object modifyValue(int index, Object value) {
        BatchProgram.Modify<?, ?> step = (BatchProgram.Modify<?, ?>)
                current().steps().get(index);
        return BatchRuntime.<UnaryOperator<Object>>cast(step.modifier()).apply(value);
    }

    private static Object setValue(int index) {
        return ((BatchProgram.SetValue<?, ?>) current().steps().get(index))
                .value();
    }

    /**
     * A Compose is specialized only when both of its sides are; Derived and Opaque nodes never
     * are.
     */
    private static boolean specialized(OpticProgram<?, ?, ?, ?> program) {
        if (program instanceof OpticProgram.Compose<?, ?, ?, ?>(OpticProgram<?, ?, ?, ?> left, OpticProgram<?, ?, ?, ?> right)) {
            return specialized(left)
                    && specialized(right);
        }
        return program instanceof OpticProgram.Structured<?, ?, ?, ?>
                && SPECIALIZED_KINDS.contains(program.kind());
    }

    /**
     * Builds the cache key from each step's kind and optic-program tree; an opaque root step has
     * no program, so its program shape is null.
     */
    private static BatchShape shape(
            Class<?> sourceType,
            List<? extends BatchProgram.Step<?>> steps) {
        ArrayList<StepShape> result = new ArrayList<>(steps.size());
        for (BatchProgram.Step<?> step : steps) {
            if (step instanceof BatchProgram.Modify<?, ?> modify) {
                result.add(new StepShape(StepKind.MODIFY, shape(
                        OpticPrograms.programOrOpaque(modify.optic(), "optic"))));
            } else if (step instanceof BatchProgram.SetValue<?, ?> set) {
                result.add(new StepShape(StepKind.SET, shape(
                        OpticPrograms.programOrOpaque(set.optic(), "optic"))));
            } else if (step instanceof BatchProgram.ModifySetter<?, ?> setter) {
                result.add(new StepShape(StepKind.SETTER_MODIFY, shape(
                        OpticPrograms.programOrOpaque(
                                setter.setter(), "setter"))));
            } else if (step instanceof BatchProgram.SetSetter<?, ?> setter) {
                result.add(new StepShape(StepKind.SETTER_SET, shape(
                        OpticPrograms.programOrOpaque(
                                setter.setter(), "setter"))));
            } else {
                result.add(new StepShape(StepKind.OPAQUE_ROOT, null));
            }
        }
        // List.copyOf gives the key an unmodifiable list.
        return new BatchShape(sourceType.getModule(), List.copyOf(result));
    }

    /**
     * Mirrors the program tree node for node; an Opaque node keeps its kind but no key, so opaque
     * optics of one kind share a shape.
     */
    private static ProgramShape shape(OpticProgram<?, ?, ?, ?> program) {
        if (program instanceof OpticProgram.Compose<?, ?, ?, ?>(OpticProgram<?, ?, ?, ?> left, OpticProgram<?, ?, ?, ?> right)) {
            return new ProgramShape(
                    ProgramNodeKind.COMPOSE, "compose", null,
                    shape(left), shape(right));
        }
        if (program instanceof OpticProgram.Derived<?, ?, ?, ?>(OpticProgram<?, ?, ?, ?> source, String kind, Object key)) {
            return new ProgramShape(
                    ProgramNodeKind.DERIVED, kind, key, shape(source), null);
        }
        if (program instanceof OpticProgram.Structured<?, ?, ?, ?>(String kind, Object key)) {
            return new ProgramShape(ProgramNodeKind.STRUCTURED, kind, key,
                    null, null);
        }
        OpticProgram.Opaque<?, ?, ?, ?> opaque =
                (OpticProgram.Opaque<?, ?, ?, ?>) program;
        return new ProgramShape(ProgramNodeKind.OPAQUE, opaque.kind(), null,
                null, null);
    }

    /**
     * Throws when compiled code runs outside invoke, because its terminals and slots can find
     * their steps only on this stack.
     */
    private static Invocation current() {
        Invocation invocation = INVOCATIONS.get().peek();
        if (invocation == null) {
            throw new IllegalStateException(
                    "No batch invocation is active");
        }
        return invocation;
    }

    private static <S> S invoke(
            CompiledBatch compiled,
            Invocation invocation) {
        ArrayDeque<Invocation> stack = INVOCATIONS.get();
        // Pushed before the function runs so that every terminal or slot reached during the call
        // reads this invocation.
        stack.push(invocation);
        try {
            return TerminalRuntime.bypass(
                    () -> cast(compiled.function()
                            .apply(invocation.source())));
        } finally {
            // Popped in finally so a throwing step does not leave its invocation behind for later
            // calls on this thread; the ThreadLocal is removed once the outermost call ends.
            stack.pop();
            if (stack.isEmpty()) {
                INVOCATIONS.remove();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <A> A cast(Object value) {
        return (A) value;
    }

    @SuppressWarnings("unchecked")
    private static <S> List<BatchProgram.Step<?>> castSteps(
            List<BatchProgram.Step<S>> steps) {
        return (List<BatchProgram.Step<?>>) (List<?>) steps;
    }

    @SuppressWarnings("unchecked")
    private static <S> PointFree<Function<S, S>> castPointFree(
            PointFree<?> value) {
        return (PointFree<Function<S, S>>) value;
    }

    /**
     * Separates steps whose optic programs may have equal shapes, such as a modify and a set
     * through the same optic.
     */
    private enum StepKind {
        MODIFY, SET, SETTER_MODIFY, SETTER_SET, OPAQUE_ROOT
    }

    private enum ProgramNodeKind {
        OPAQUE, STRUCTURED, DERIVED, COMPOSE
    }

    private record BatchShape(
            Module sourceModule,
            List<StepShape> steps) {
    }

    private record StepShape(
            StepKind kind,
            ProgramShape program) {
    }

    /**
     * One node of the program tree: Compose fills left and right, Derived fills only left, and
     * Structured and Opaque fill neither.
     */
    private record ProgramShape(
            ProgramNodeKind nodeKind,
            String kind,
            Object key,
            ProgramShape left,
            ProgramShape right) {
    }

    /**
     * The record type is compared by identity when a fusion run is extended.
     */
    private record RecordCandidate(
            Class<?> recordType,
            RecordLensOpticElement element) {
    }

    private record CompiledBatch(
            Function<Object, Object> function,
            Class<?> executorClass) {
    }

    /**
     * Per-call state: the live steps of the running program and the source they are applied to.
     */
    private static final class Invocation {
        private final List<BatchProgram.Step<?>> steps;
        private final Object source;

        private Invocation(
                List<BatchProgram.Step<?>> steps,
                Object source) {
            this.steps = steps;
            this.source = source;
        }

        private List<BatchProgram.Step<?>> steps() {
            return steps;
        }

        private Object source() {
            return source;
        }
    }
}
