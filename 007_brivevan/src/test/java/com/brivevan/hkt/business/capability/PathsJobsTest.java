/*
 * Tests the zip combinators shared by the path types. `kinds` gives, for each path type, a way to
 * lift an int into it and a runner that reduces a path back to its single result. The first test
 * uses that table to check zipWith3 through zipWith16 and their argument order, and another pairs
 * each kind with a different one to see it refused. Other tests cover accumulating versus
 * fail-fast validation, fail-fast short-circuiting, the way reader, state and writer contexts
 * thread through a zip, and that deferred kinds do nothing until run. Src is a list-backed stream
 * that adds Skip steps, and toList drains it, so stream zips must handle steps that carry no
 * value.
 */
package com.brivevan.hkt.business.capability;

import com.brivevan.hkt.Either;
import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.Semigroup;
import com.brivevan.hkt.Validated;
import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.context.ReaderPath;
import com.brivevan.hkt.business.context.WithStatePath;
import com.brivevan.hkt.business.context.WriterPath;
import com.brivevan.hkt.business.control.EitherPath;
import com.brivevan.hkt.business.control.ListPath;
import com.brivevan.hkt.business.control.MaybePath;
import com.brivevan.hkt.business.control.TryPath;
import com.brivevan.hkt.business.control.ValidationPath;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.CompletableFuturePath;
import com.brivevan.hkt.business.effect.IOPath;
import com.brivevan.hkt.business.effect.LazyPath;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.business.effect.VTaskPath;
import com.brivevan.hkt.business.stream.VStream;
import com.brivevan.hkt.business.stream.VStreamPath;
import com.brivevan.hkt.function.Function16;
import com.brivevan.hkt.function.Function3;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;
import java.util.stream.IntStream;

import static org.junit.jupiter.api.Assertions.*;

class PathsJobsTest {

    /**
     * Plain string concatenation, used both for validation errors and for writer logs. Its order
     * shows which side's part came first.
     */
    static final Semigroup<String> CONCAT = (left, right) -> left + right;
    static final List<Integer> ONE_TO_16 = IntStream.rangeClosed(1, 16).boxed().toList();
    /**
     * Collects the sixteen arguments into a list in parameter order, so any reordering inside a
     * zip shows up as a wrong list.
     */
    static final Function16<Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer,
            Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer, List<Integer>> ALL =
            (a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p) -> List.of(a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p);

    /**
     * Declared with throws Throwable because the runners call future get, IO and VTask execution,
     * and stream draining, which can throw checked exceptions.
     */
    interface Run {
        Object apply(Combinable<?> path) throws Throwable;
    }

    /** One path kind: how to lift an int into it, and how to run a path of it to its value. */
    record Kind(IntFunction<Combinable<Integer>> of, Run run) {
    }

    @SuppressWarnings("unchecked")
    static List<Kind> kinds() {
        // Each runner casts the path back to its own type and unwraps the single success. A Left,
        // none or invalid result therefore throws instead of returning a value. The reader is run
        // with environment 0, so env + i is just i, and the state path starts from state 0 and
        // returns its value.
        return List.of(
                new Kind(i -> new EitherPath<String, Integer>(Either.right(i)),
                        p -> ((Either.Right<?, ?>) ((EitherPath<?, ?>) p).run()).value()),
                new Kind(i -> new MaybePath<>(Maybe.some(i)), p -> ((MaybePath<?>) p).run().get()),
                new Kind(i -> new ListPath<>(List.of(i)), p -> only(((ListPath<?>) p).run())),
                new Kind(i -> new TryPath<>(Either.right(i)),
                        p -> ((Either.Right<?, ?>) ((TryPath<?>) p).run()).value()),
                new Kind(i -> new ValidationPath<>(Validated.valid(i), CONCAT),
                        p -> ((ValidationPath<?, ?>) p).run().value()),
                new Kind(i -> new ReaderPath<Integer, Integer>(env -> env + i),
                        p -> ((ReaderPath<Integer, ?>) p).run().apply(0)),
                new Kind(i -> new WithStatePath<Integer, Integer>(s -> new StateResult<>(s + 1, i)),
                        p -> ((WithStatePath<Integer, ?>) p).run().apply(0).value()),
                new Kind(i -> new WriterPath<>("w", i, CONCAT), p -> ((WriterPath<?, ?>) p).value()),
                new Kind(i -> new CompletableFuturePath<>(CompletableFuture.completedFuture(i)),
                        p -> ((CompletableFuturePath<?>) p).run().get(5, TimeUnit.SECONDS)),
                new Kind(i -> new IOPath<>(() -> i), p -> ((IOPath<?>) p).run().unsafeRun()),
                new Kind(i -> new LazyPath<>(() -> i), p -> ((LazyPath<?>) p).run().get()),
                new Kind(i -> new VTaskPath<>(() -> i), p -> ((VTaskPath<?>) p).run().execute()),
                new Kind(i -> new VStreamPath<>(new Src<>(List.of(i), 0, true, new AtomicInteger())),
                        p -> only(toList(((VStreamPath<?>) p).run()))));
    }

    /**
     * Fails unless there is exactly one element. The message lists the values and is built only
     * when the assert fails.
     */
    static Object only(List<?> values) {
        assertEquals(1, values.size(), values::toString);
        return values.getFirst();
    }

    /** A list as a stream that skips once before each element, counting its pulls. */
    record Src<A>(List<A> items, int at, boolean skip, AtomicInteger pulls) implements VStream<A> {
        /**
         * Each pull counts itself and returns a new Src rather than changing this one. For a
         * one-element list that starts with skip set, the pulls give Skip, then Emit, then Done:
         * three pulls in all.
         */
        @Override
        public VTask<Step<A>> pull() {
            return () -> {
                pulls.incrementAndGet();
                // Past the end the stream is Done, whatever `skip` says.
                if (at >= items.size()) {
                    return new Done<>();
                }
                // A skip step moves to the same position with skip turned off. An emit moves to
                // the next position with skip turned back on, so each element costs two pulls.
                return skip
                        ? new Skip<>(new Src<>(items, at, false, pulls))
                        : new Emit<>(items.get(at), new Src<>(items, at + 1, true, pulls));
            };
        }
    }

    /**
     * Pulls and executes one step at a time until Done. Emit adds its value and moves to its tail,
     * while Skip only moves to its tail.
     */
    static <A> List<A> toList(VStream<A> stream) throws Throwable {
        List<A> out = new ArrayList<>();
        for (VStream<A> at = stream; ; ) {
            switch (at.pull().execute()) {
                case VStream.Emit<A> emit -> {
                    out.add(emit.value());
                    at = emit.tail();
                }
                case VStream.Skip<A> skip -> at = skip.tail();
                case VStream.Done<A> done -> {
                    return out;
                }
            }
        }
    }

    static ValidationPath<String, Integer> valid(int value) {
        return new ValidationPath<>(Validated.valid(value), CONCAT);
    }

    static ValidationPath<String, Integer> invalid(String error) {
        return new ValidationPath<>(Validated.invalid(error), CONCAT);
    }

    @Test
    void b8_zipWith3To16_combineOnEveryPathKind() throws Throwable {
        for (Kind kind : kinds()) {
            IntFunction<Combinable<Integer>> o = kind.of();
            Combinable<Integer> first = o.apply(1);
            String name = first.getClass().getSimpleName();
            // zipWith16 goes down through each kind's zipWith15..zipWith3 overrides to its zipWith.
            Combinable<List<Integer>> sixteen = first.zipWith16(o.apply(2), o.apply(3), o.apply(4), o.apply(5),
                    o.apply(6), o.apply(7), o.apply(8), o.apply(9), o.apply(10), o.apply(11), o.apply(12),
                    o.apply(13), o.apply(14), o.apply(15), o.apply(16), ALL);
            // The zip must return the receiver's own path type, not a generic wrapper.
            assertSame(first.getClass(), sixteen.getClass(), name);
            assertEquals(ONE_TO_16, kind.run().apply(sixteen), name);
            Combinable<Integer> three = first.zipWith3(o.apply(2), o.apply(3), (a, b, c) -> a * 100 + b * 10 + c);
            // 1 * 100 + 2 * 10 + 3 = 123, which can only come out if the three arguments reach the
            // function in order.
            assertEquals(123, kind.run().apply(three), name);
        }
    }

    @Test
    void b9_zipWithAccumTo16Accum_collectEveryErrorLeftFirst() {
        // Multiples of 3 are invalid, with the error "eN;". Every other number is valid.
        IntFunction<ValidationPath<String, Integer>> v = i -> i % 3 == 0 ? invalid("e" + i + ";") : valid(i);
        ValidationPath<String, List<Integer>> mixed = v.apply(1).zipWith16Accum(v.apply(2), v.apply(3), v.apply(4),
                v.apply(5), v.apply(6), v.apply(7), v.apply(8), v.apply(9), v.apply(10), v.apply(11), v.apply(12),
                v.apply(13), v.apply(14), v.apply(15), v.apply(16), ALL);
        // Accumulation visits every input. The errors of 3, 6, 9, 12 and 15 are joined in input
        // order.
        assertEquals(Validated.invalid("e3;e6;e9;e12;e15;"), mixed.run());
        // The fail-fast zip of the same inputs keeps only the first error.
        assertEquals(Validated.invalid("e3;"), v.apply(1).zipWith16(v.apply(2), v.apply(3), v.apply(4),
                v.apply(5), v.apply(6), v.apply(7), v.apply(8), v.apply(9), v.apply(10), v.apply(11), v.apply(12),
                v.apply(13), v.apply(14), v.apply(15), v.apply(16), ALL).run());

        ValidationPath<String, List<Integer>> allValid = valid(1).zipWith16Accum(valid(2), valid(3), valid(4),
                valid(5), valid(6), valid(7), valid(8), valid(9), valid(10), valid(11), valid(12), valid(13),
                valid(14), valid(15), valid(16), ALL);
        assertEquals(Validated.valid(ONE_TO_16), allValid.run());
        // With all three invalid, the errors join with the receiver first: "a" + "b" + "c".
        assertEquals(Validated.invalid("abc"),
                invalid("a").zipWith3Accum(invalid("b"), invalid("c"), (x, y, z) -> x).run());
        // A valid receiver zipped with an invalid one gives just the other's error, since there is
        // nothing to combine it with.
        assertEquals(Validated.invalid("b"), valid(1).zipWithAccum(invalid("b"), Integer::sum).run());
    }

    @Test
    void b8_firstFailureWins_andFnIsNotCalled() {
        // Counts calls to fn. The final zero shows that fn is never called once any input has
        // failed.
        AtomicInteger calls = new AtomicInteger();
        Function3<Integer, Integer, Integer, Integer> fn = (a, b, c) -> calls.incrementAndGet();

        EitherPath<String, Integer> right = new EitherPath<>(Either.right(1));
        // Both inputs after the receiver fail, and the earlier one, "a", is the one kept.
        assertEquals(Either.left("a"), right.zipWith3(new EitherPath<String, Integer>(Either.left("a")),
                new EitherPath<String, Integer>(Either.left("b")), fn).run());
        // A failed receiver wins even when the other side is a success.
        assertEquals(Either.left("x"), new EitherPath<String, Integer>(Either.left("x"))
                .zipWith(right, Integer::sum).run());

        RuntimeException boom = new IllegalStateException("boom");
        TryPath<Integer> ok = new TryPath<>(Either.right(1));
        // The same exception instance is kept. Exceptions compare by identity, so a different
        // error here would fail the equals.
        assertEquals(Either.left(boom), ok.zipWith3(new TryPath<>(Either.left(boom)),
                new TryPath<>(Either.left(new RuntimeException())), fn).run());

        assertEquals(Maybe.none(), new MaybePath<>(Maybe.some(1))
                .zipWith3(new MaybePath<>(Maybe.none()), new MaybePath<>(Maybe.some(3)), fn).run());
        // The fail-fast zip on validations keeps only "a", unlike zipWith3Accum, which would give
        // "ab".
        assertEquals(Validated.invalid("a"), valid(1).zipWith3(invalid("a"), invalid("b"), fn).run());
        assertEquals(0, calls.get());
    }

    @Test
    void b8_contextKinds_shareEnvironment_threadState_appendLogsReceiverFirst() {
        // Lists are paired by position and cut to the shorter one: 1 + 10 and 2 + 20. The 3 has no
        // partner and is dropped.
        assertEquals(List.of(11, 22),
                new ListPath<>(List.of(1, 2, 3)).zipWith(new ListPath<>(List.of(10, 20)), Integer::sum).run());
        // Both readers are given the same environment, "env", so each sees it unchanged.
        assertEquals("env1|env2", new ReaderPath<String, String>(env -> env + "1")
                .zipWith(new ReaderPath<String, String>(env -> env + "2"), (a, b) -> a + "|" + b)
                .run().apply("env"));
        // State passes from the first path to the second. The first sees "s" and leaves "sa", and
        // the second sees "sa" and leaves "sab". Their values "s" and "sa" join as "s|sa".
        StateResult<String, String> state = new WithStatePath<String, String>(s -> new StateResult<>(s + "a", s))
                .zipWith(new WithStatePath<String, String>(s -> new StateResult<>(s + "b", s)), (a, b) -> a + "|" + b)
                .run().apply("s");
        assertEquals(new StateResult<>("sab", "s|sa"), state);
        // The receiver's log comes first, "L" then "R", and the values add to 1 + 2 = 3.
        WriterPath<String, Integer> written = new WriterPath<>("L", 1, CONCAT)
                .zipWith(new WriterPath<>("R", 2, CONCAT), Integer::sum);
        assertEquals("LR", written.log());
        assertEquals(3, written.value());
    }

    @Test
    void b8_foreignPathKindRefused() {
        List<Kind> kinds = kinds();
        // Each kind is paired with the next one in the table, and the last wraps around to the
        // first, so every kind meets a kind different from its own.
        for (int i = 0; i < kinds.size(); i++) {
            Combinable<Integer> self = kinds.get(i).of().apply(1);
            Combinable<Integer> foreign = kinds.get((i + 1) % kinds.size()).of().apply(2);
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                    () -> self.zipWith(foreign, Integer::sum));
            // The message gives the receiver's simple class name and the other path's full class.
            assertEquals("zipWith requires " + self.getClass().getSimpleName() + ", got: " + foreign.getClass(),
                    e.getMessage());
        }
    }

    @Test
    void b8_deferredKinds_runNothingUntilRun() throws Throwable {
        AtomicInteger runs = new AtomicInteger();
        Function3<Integer, Integer, Integer, Integer> sum = (a, b, c) -> a + b + c;

        // Each run of this IO adds one to the counter and returns the new count, so the values
        // show how often and in what order the inputs ran.
        IOPath<Integer> io = new IOPath<>(runs::incrementAndGet);
        IOPath<Integer> ioSum = io.zipWith3(io, io, sum);
        VTaskPath<Integer> task = new VTaskPath<>(runs::incrementAndGet);
        VTaskPath<Integer> taskSum = task.zipWith3(task, task, sum);
        LazyPath<Integer> lazy = new LazyPath<>(runs::incrementAndGet);
        LazyPath<Integer> lazySum = lazy.zipWith3(lazy, lazy, sum);
        // Building the three zipped paths has run nothing yet.
        assertEquals(0, runs.get());
        // IO and VTask run every input again on each run, in order.
        assertEquals(1 + 2 + 3, ioSum.run().unsafeRun());
        // The IO run left the counter at 3, so the task sees 4, 5 and 6. The second IO run then
        // continues from 6 and sees 7, 8 and 9.
        assertEquals(4 + 5 + 6, taskSum.run().execute());
        assertEquals(7 + 8 + 9, ioSum.run().unsafeRun());
        // A lazy value is evaluated once, however often it is used.
        runs.set(0);
        // The counter was reset to 0, so the lazy's only evaluation yields 1. Used three times, it
        // sums to 3, and the counter stays at 1.
        assertEquals(3, lazySum.run().get());
        assertEquals(3, lazySum.run().get());
        assertEquals(1, runs.get());

        AtomicInteger pulls = new AtomicInteger();
        // Both streams share one pull counter. The receiver starts with a skip and the other does
        // not, so the zip has to step past Skip on one side only.
        VStreamPath<Integer> zipped = new VStreamPath<>(new Src<>(List.of(1, 2, 3), 0, true, pulls))
                .zipWith(new VStreamPath<>(new Src<>(List.of(10, 20), 0, false, pulls)), Integer::sum);
        // Zipping has pulled neither stream.
        assertEquals(0, pulls.get());
        // Zipped streams end with the shorter one, just as lists do, so 3 is dropped.
        assertEquals(List.of(11, 22), toList(zipped.run()));

        // A future path combines without waiting for its inputs.
        CompletableFuture<Integer> left = new CompletableFuture<>();
        CompletableFuture<Integer> right = new CompletableFuture<>();
        CompletableFuturePath<Integer> combined = new CompletableFuturePath<>(left)
                .zipWith(new CompletableFuturePath<>(right), Integer::sum);
        // The combined future stays incomplete while either input is still pending.
        assertFalse(combined.run().isDone());
        left.complete(1);
        right.complete(2);
        // Once both inputs complete, the combined future holds 1 + 2. The timeout keeps a hang
        // from blocking the test.
        assertEquals(3, combined.run().get(5, TimeUnit.SECONDS));
    }
}
