/*
 * Builds and runs cleanup actions for VTask and IO. Actions combined through either monoid are
 * flattened into one immutable sequence record, so nesting never deepens and a chain of
 * combinations runs left to right. Running a finalizer unpacks that sequence and executes every
 * action even when earlier ones throw. Each failure is either folded into a caller-supplied
 * primary failure or, if there is none, rethrown after all actions have run.
 */
package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.Monoid;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.util.ThrowableSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jspecify.annotations.Nullable;

/**
 * Finalizer composition and execution support.
 */
public final class Finalizers {
    /**
     * The identity is the unit task; combining with it only adds one no-op action to the sequence.
     */
    private static final Monoid<VTask<Unit>> VTASK_MONOID =
            Monoid.of(VTask.unit(), Finalizers::combineVTask);
    private static final Monoid<IO<Unit>> IO_MONOID =
            Monoid.of(IO.unit(), Finalizers::combineIO);

    private Finalizers() {
    }

    /**
     * Returns the unit-identity monoid whose combination executes the left
     * cleanup action before the right one.
     */
    public static Monoid<VTask<Unit>> vtaskMonoid() {
        return VTASK_MONOID;
    }

    /**
     * Returns the unsafe-IO unit-identity monoid whose combination executes the
     * left cleanup action before the right one.
     */
    public static Monoid<IO<Unit>> ioMonoid() {
        return IO_MONOID;
    }

    /**
     * Runs every action of {@code finalizer}; failures are suppressed into
     * {@code primary}, or thrown when there is no primary failure.
     */
    static void runAndSuppress(VTask<Unit> finalizer, @Nullable Throwable primary) throws Throwable {
        // With primary null and actions [a, b] where both throw, a's error becomes the failure,
        // b's error is suppressed into it, and a's error is thrown once b has run; with a non-null
        // primary nothing is thrown here.
        Throwable failure = runVTaskActions(vtaskActions(finalizer), primary);
        if (primary == null && failure != null) {
            throw failure;
        }
    }

    static void runAndSuppress(IO<Unit> finalizer, @Nullable Throwable primary) throws Exception {
        // Unlike the VTask variant, this does not check the failure for null first;
        // throwAsException does nothing when it is null.
        Throwable failure = runIOActions(ioActions(finalizer), primary);
        if (primary == null) {
            throwAsException(failure);
        }
    }

    private static VTask<Unit> combineVTask(VTask<Unit> first, VTask<Unit> second) {
        List<VTask<Unit>> actions = new ArrayList<>();
        appendVTask(actions, first);
        appendVTask(actions, second);
        // Copying gives the sequence an immutable snapshot, so later changes to the working list
        // cannot reach it.
        return new VTaskSequence(List.copyOf(actions));
    }

    private static List<VTask<Unit>> vtaskActions(VTask<Unit> finalizer) {
        // A plain task, one that was never combined, runs as a one-element list.
        return finalizer instanceof VTaskSequence(List<VTask<Unit>> actions) ? actions : List.of(finalizer);
    }

    private static List<IO<Unit>> ioActions(IO<Unit> finalizer) {
        return finalizer instanceof IOSequence(List<IO<Unit>> actions) ? actions : List.of(finalizer);
    }

    private static @Nullable Throwable runVTaskActions(
            List<VTask<Unit>> actions,
            @Nullable Throwable primary
    ) {
        // Starting from primary means the first finalizer error is attached to primary rather than
        // replacing it.
        Throwable failure = primary;
        for (VTask<Unit> action : actions) {
            try {
                action.execute();
            } catch (Throwable error) {
                ThrowableSupport.prepareForCapture(error);
                // The first error becomes the failure, and every later error is combined into it
                // through ThrowableSupport.suppress.
                failure = failure == null ? error : ThrowableSupport.suppress(failure, error);
            }
        }
        return failure;
    }

    private static @Nullable Throwable runIOActions(
            List<IO<Unit>> actions,
            @Nullable Throwable primary
    ) {
        Throwable failure = primary;
        for (IO<Unit> action : actions) {
            try {
                action.unsafeRun();
            } catch (Throwable error) {
                ThrowableSupport.prepareForCapture(error);
                failure = failure == null ? error : ThrowableSupport.suppress(failure, error);
            }
        }
        return failure;
    }

    /**
     * Exceptions and Errors are rethrown as they are, so the method still only declares Exception.
     * Any other Throwable is wrapped in a RuntimeException, and null returns normally.
     */
    private static void throwAsException(@Nullable Throwable failure) throws Exception {
        if (failure instanceof Exception exception) {
            throw exception;
        }
        if (failure instanceof Error error) {
            throw error;
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }

    private static IO<Unit> combineIO(IO<Unit> first, IO<Unit> second) {
        List<IO<Unit>> actions = new ArrayList<>();
        appendIO(actions, first);
        appendIO(actions, second);
        return new IOSequence(List.copyOf(actions));
    }

    private static void appendVTask(List<VTask<Unit>> actions, VTask<Unit> action) {
        Objects.requireNonNull(action, "action");
        // Splicing in a nested sequence keeps the list flat. For example, combining (a+b) with c
        // yields [a, b, c], not [[a, b], c].
        if (action instanceof VTaskSequence(List<VTask<Unit>> nested)) {
            actions.addAll(nested);
        } else {
            actions.add(action);
        }
    }

    private static void appendIO(List<IO<Unit>> actions, IO<Unit> action) {
        Objects.requireNonNull(action, "action");
        if (action instanceof IOSequence(List<IO<Unit>> nested)) {
            actions.addAll(nested);
        } else {
            actions.add(action);
        }
    }

    /**
     * Only ever built by combineVTask, so its actions are already flat.
     */
    private record VTaskSequence(List<VTask<Unit>> actions) implements VTask<Unit> {
        private VTaskSequence {
            actions = List.copyOf(actions);
        }

        @Override
        public Unit execute() throws Throwable {
            // Passing null as primary makes the collected failure propagate as this task's own
            // failure.
            runAndSuppress(this, null);
            return Unit.INSTANCE;
        }
    }

    private record IOSequence(List<IO<Unit>> actions) implements IO<Unit> {
        private IOSequence {
            actions = List.copyOf(actions);
        }

        @Override
        public Unit unsafeRun() throws Exception {
            runAndSuppress(this, null);
            return Unit.INSTANCE;
        }
    }
}
