package com.brivevan.hkt.business.effect;

import com.brivevan.hkt.App;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.Monad;
import com.brivevan.hkt.ThrowableSupplier;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.util.ThrowableSupport;
import com.brivevan.hkt.util.validation.Validation;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Function;

/**
 * A deferred computation run on the calling thread by {@link #execute()}. Nothing runs until
 * execute is called, and each call runs the task again.
 */
@FunctionalInterface
public interface VTask<A> extends App<VTask.Mu, A> {
    /**
     * Type witness for the App encoding.
     */
    final class Mu implements K1 {
        private Mu() {
        }
    }

    /**
     * Runs the task and returns its value; a failure is thrown as it was raised, not wrapped.
     */
    A execute() throws Throwable;

    /**
     * Defers {@code supplier} until the task is executed.
     */
    static <A> VTask<A> delay(ThrowableSupplier<? extends A> supplier) {
        Objects.requireNonNull(supplier, "supplier");
        return supplier::get;
    }

    /**
     * A task that returns {@code value}; null is rejected at once.
     */
    static <A> VTask<A> pure(A value) {
        Objects.requireNonNull(value, "value");
        return () -> value;
    }

    /**
     * Waits interruptibly for {@code future} on each execute. The future is never canceled;
     * a failure is thrown unwrapped from its async wrappers, a cancellation as it is.
     */
    static <A> VTask<A> fromFuture(Future<? extends A> future) {
        Objects.requireNonNull(future, "future");
        return () -> {
            try {
                return future.get();
            } catch (ExecutionException failure) {
                throw ThrowableSupport.unwrapAsync(failure);
            }
        };
    }

    /**
     * The task that does nothing and returns {@link Unit#INSTANCE}.
     */
    static VTask<Unit> unit() {
        return () -> Unit.INSTANCE;
    }

    /**
     * The monad of tasks: of is {@link #pure(Object)}, flatMap runs the first task, then the one
     * built from its value.
     */
    static Monad<Mu, Instance.Mu> monad() {
        return Instance.INSTANCE;
    }

    /**
     * Maps the value; a null mapper result fails the task.
     */
    default <B> VTask<B> map(Function<? super A, ? extends B> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return () -> Objects.requireNonNull(mapper.apply(execute()), "mapper result");
    }

    /**
     * Runs this task, then the task the mapper builds from its value.
     */
    default <B> VTask<B> flatMap(Function<? super A, ? extends VTask<B>> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return () -> Objects.requireNonNull(mapper.apply(execute()), "mapper result").execute();
    }

    /**
     * Runs {@code finalizer} after this task, whether it succeeds or fails. A finalizer failure is
     * suppressed into the task's failure, or thrown when the task succeeded.
     */
    default VTask<A> guarantee(VTask<Unit> finalizer) {
        Objects.requireNonNull(finalizer, "finalizer");
        return () -> {
            final A value;
            try {
                value = execute();
            } catch (Throwable failure) {
                Finalizers.runAndSuppress(finalizer, failure);
                throw failure;
            }
            Finalizers.runAndSuppress(finalizer, null);
            return value;
        };
    }

    /**
     * Shares one evaluation of this task among all executions of the returned task.
     */
    default VTask<A> memoize() {
        return VTaskMemoization.memoize(this);
    }

    /**
     * Monad instance for {@link VTask}.
     */
    final class Instance implements Monad<VTask.Mu, Instance.Mu> {
        private static final Instance INSTANCE = new Instance();

        /**
         * Marker for the task monad instance.
         */
        public static final class Mu implements Monad.Mu {
            private Mu() {
            }
        }

        private Instance() {
        }

        @Override
        public <A> App<VTask.Mu, A> of(A value) {
            return pure(value);
        }

        @Override
        public <A, B> App<VTask.Mu, B> flatMap(
                Function<? super A, ? extends App<VTask.Mu, B>> f,
                App<VTask.Mu, A> fa
        ) {
            Objects.requireNonNull(f, "f");
            return Instance.<A>narrow(fa).flatMap(value ->
                    narrow(Objects.requireNonNull(f.apply(value), "f result")));
        }

        private static <A> VTask<A> narrow(App<VTask.Mu, A> value) {
            return Validation.kind().narrowWithTypeCheck(value, VTask.class);
        }
    }
}
