/*
 * Tests pull-based streams run on VTask. FStream is generic over an effect kind and is used here
 * with VTask; VStream is bound to VTask directly. A pull yields a task whose step is Emit (a value
 * and tail), Skip (a tail only) or Done. The drain helpers repeat pulls and follow tails,
 * collecting emitted values. The tests cover the derived monad instances for FStream and StateT,
 * the stream builders and transforms, state-accumulating VStreams, interleaving, and the order in
 * which sources are closed.
 */
package com.brivevan.hkt.business.stream;

import com.brivevan.hkt.App;
import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.Monad;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.context.StateT;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.business.stream.internal.InterleaveStream;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StreamJobsTest {
    private static final Monad<VTask.Mu, ?> M = VTask.monad();

    private static <A> A run(App<VTask.Mu, A> task) throws Throwable {
        return ((VTask<A>) task).execute();
    }

    /**
     * Stops after limit emitted values, so endless streams such as repeat can be sampled. A Skip
     * advances without adding anything.
     */
    private static <A> List<A> drain(FStream<VTask.Mu, A> stream, int limit) throws Throwable {
        List<A> out = new ArrayList<>();
        while (out.size() < limit) {
            switch (run(stream.pull())) {
                case FStream.Emit<VTask.Mu, A> emit -> {
                    out.add(emit.value());
                    stream = emit.tail();
                }
                case FStream.Skip<VTask.Mu, A> skip -> stream = skip.tail();
                case FStream.Done<VTask.Mu, A> done -> {
                    return out;
                }
            }
        }
        return out;
    }

    /**
     * Integer.MAX_VALUE acts as no limit, so this variant reads until Done.
     */
    private static <A> List<A> drain(FStream<VTask.Mu, A> stream) throws Throwable {
        return drain(stream, Integer.MAX_VALUE);
    }

    /**
     * Has no limit and loops until the stream reports Done.
     */
    private static <A> List<A> drain(VStream<A> stream) throws Throwable {
        List<A> out = new ArrayList<>();
        while (true) {
            switch (stream.pull().execute()) {
                case VStream.Emit<A> emit -> {
                    out.add(emit.value());
                    stream = emit.tail();
                }
                case VStream.Skip<A> skip -> stream = skip.tail();
                case VStream.Done<A> done -> {
                    return out;
                }
            }
        }
    }

    /**
     * Each node is a lambda over its own subList view, so pulling a node again yields the same
     * step. The isEmpty check keeps getFirst from being called on an empty list.
     */
    private static <A> VStream<A> fromList(List<A> values) {
        return () -> VTask.delay(() -> values.isEmpty()
                ? new VStream.Done<A>()
                : new VStream.Emit<>(values.getFirst(), fromList(values.subList(1, values.size()))));
    }

    @SafeVarargs
    private static <A> FStream<VTask.Mu, A> of(A... values) {
        FStream<VTask.Mu, A> stream = FStream.empty(M);
        for (A value : values) {
            stream = FStream.concat(stream, FStream.emit(M, value));
        }
        return stream;
    }

    @Test
    void b3_streamAndStateMonadsOverTasksDeriveMapAndApFromFlatMap() throws Throwable {
        var streams = FStream.monad(M);
        // flatMap expands 1 and 2 into 1, 10, 2, 20, and map then adds 1 to each.
        var nested = streams.flatMap(x -> of(x, x * 10), of(1, 2));
        assertEquals(List.of(2, 11, 3, 21), drain(FStream.unbox(streams.map(x -> x + 1, nested))));
        Function<Integer, Integer> inc = x -> x + 1;
        Function<Integer, Integer> neg = x -> -x;
        // ap applies each function to every value in turn, so inc gives 2, 3 and then neg gives
        // -1, -2.
        assertEquals(List.of(2, 3, -1, -2), drain(FStream.unbox(streams.ap(of(inc, neg), of(1, 2)))));

        var states = StateT.<VTask.Mu, Integer>monad(M);
        // From state 5 the program reads 5, stores 6 and yields "was 5", whose length 5 becomes
        // the value. The result is (6, 5).
        var program = states.flatMap(s -> StateT.<VTask.Mu, Integer>set(M, s + 1).map(u -> "was " + s),
                StateT.<VTask.Mu, Integer>get(M));
        assertEquals(new StateResult<>(6, 5), run(StateT.unbox(states.map(String::length, program)).runStateT(5)));
    }

    @Test
    void b19_functionalStreamsBuildTransformAndConcatenate() throws Throwable {
        // Starting from seed 2, each step emits n and moves to n + 1, so 2 and 3 are emitted and
        // the stream stops when the seed reaches 4.
        FStream<VTask.Mu, Integer> counted = FStream.unfold(M, 2, n -> VTask.pure(n < 4
                ? Maybe.some(new FStream.Seed<>(n, n + 1))
                : Maybe.<FStream.Seed<Integer, Integer>>none()));
        FStream<VTask.Mu, Integer> source = FStream.concat(FStream.emit(M, 1), counted);
        assertEquals(List.of(1, 2, 3), drain(source));
        assertEquals(List.of(2, 4, 6), drain(source.map(x -> x * 2)));
        // mapF runs an effectful function for each element, in stream order.
        assertEquals(List.of(101, 102, 103), drain(source.mapF(x -> VTask.delay(() -> x + 100))));
        assertEquals(List.of(1, -1, 2, -2, 3, -3), drain(source.flatMap(x ->
                FStream.concat(FStream.emit(M, x), FStream.eval(M, VTask.pure(-x))))));
        // repeat never ends, so only the limited drain can be used on it.
        assertEquals(List.of("r", "r", "r"), drain(FStream.repeat(M, "r"), 3));
        assertEquals(List.of(), drain(FStream.<VTask.Mu, String>empty(M)));

        List<String> closed = new ArrayList<>();
        // The first stream is Done on its first pull and carries a close task. The assertions show
        // that concat closes it before moving on to the emit of 9.
        FStream<VTask.Mu, Integer> owning = FStream.create(M, () -> VTask.pure(new FStream.Done<>()),
                () -> VTask.delay(() -> {
                    closed.add("first");
                    return Unit.INSTANCE;
                }));
        assertEquals(List.of(9), drain(FStream.concat(owning, FStream.emit(M, 9))));
        assertEquals(List.of("first"), closed);
    }

    @Test
    void b20_virtualStreamsAccumulateStateAndInterleave() throws Throwable {
        // Accumulator trace: sum 0 with x 1 gives "0+1" and sum 1, then "1+2" with sum 3, then
        // "3+3" with sum 6.
        VStream<StateResult<Integer, String>> sums = VStreamState.mapAccumulate(
                fromList(List.of(1, 2, 3)), 0, (sum, x) -> new StateResult<>(sum + x, sum + "+" + x));
        assertEquals(List.of("0+1", "1+2", "3+3"), drain(sums).stream().map(StateResult::value).toList());
        // Pulling the same node again starts from the same state.
        assertEquals(drain(sums), drain(sums));
        // The effectful step multiplies state 1 by 5 and emits a pair whose state and value are
        // both 5.
        VStream<StateResult<Integer, Integer>> async = VStreamState.mapAccumVTask(fromList(List.of(5)), 1,
                (state, x) -> VTask.pure(new StateResult<>(state * x, x)));
        assertEquals(List.of(new StateResult<>(5, 5)), drain(async));

        // The two sources alternate until "b" runs out, after which "a2" and "a3" come from the
        // first source alone.
        assertEquals(List.of("a1", "b1", "a2", "a3"),
                drain(new InterleaveStream<>(fromList(List.of("a1", "a2", "a3")), fromList(List.of("b1")))));

        // A source that ends is closed before the other one carries on alone.
        List<String> closed = new ArrayList<>();
        assertEquals(List.of("b1"), drain(new InterleaveStream<>(endedSource(closed, "first"), fromList(List.of("b1")))));
        assertEquals(List.of("first"), closed);
    }

    @Test
    void b20_closingAnInterleavedStreamClosesBothSourcesEvenWhenTheFirstFails() {
        List<String> closed = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException("first close");
        // A source that is already done, whose close records its name and then throws.
        VStream<String> first = new VStream<>() {
            @Override
            public VTask<Step<String>> pull() {
                return VTask.pure(new Done<>());
            }

            @Override
            public VTask<Unit> close() {
                return () -> {
                    closed.add("first");
                    throw failure;
                };
            }
        };
        VStream<String> second = endedSource(closed, "second");
        // The failure from closing the first source is rethrown, yet the second source is still
        // closed after it.
        assertSame(failure, assertThrows(IllegalStateException.class,
                () -> new InterleaveStream<>(first, second).close().execute()));
        assertEquals(List.of("first", "second"), closed);
    }

    /** An ended stream whose close records its name. */
    private static VStream<String> endedSource(List<String> closed, String name) {
        return new VStream<>() {
            @Override
            public VTask<Step<String>> pull() {
                return VTask.pure(new Done<>());
            }

            @Override
            public VTask<Unit> close() {
                return VTask.delay(() -> {
                    closed.add(name);
                    return Unit.INSTANCE;
                });
            }
        };
    }
}
