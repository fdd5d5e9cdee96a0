package com.brivevan.hkt.business.stream;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.VTask;

import java.util.Objects;
import java.util.function.BiFunction;

/**
 * State combinators layered above {@link VStream} without changing the core
 * pull algebra.
 */
public final class VStreamState {
    private VStreamState() {
    }

    /**
     * Emits stateful results in element order.
     *
     * <p>The accumulator is threaded sequentially by the producer.  Each
     * emitted element exposes the exact state produced by that element only
     * after the element's own source step has succeeded; no parallel pull is
     * issued to obtain a later state.</p>
     */
    public static <S, A, B> VStream<StateResult<S, B>> mapAccumulate(
            VStream<A> stream,
            S initialState,
            BiFunction<? super S, ? super A, StateResult<S, B>> mapper
    ) {
        Objects.requireNonNull(mapper, "mapper");
        // The mapper is deferred into a VTask, so it runs only when its element is pulled, and
        // again on each pull.
        return mapAccumVTask(stream, initialState, (state, value) ->
                VTask.delay(() -> mapper.apply(state, value)));
    }

    /**
     * Asynchronous variant of {@link #mapAccumulate(VStream, Object, BiFunction)}.
     */
    public static <S, A, B> VStream<StateResult<S, B>> mapAccumVTask(
            VStream<A> stream,
            S initialState,
            BiFunction<? super S, ? super A, ? extends VTask<StateResult<S, B>>> mapper
    ) {
        Objects.requireNonNull(stream, "stream");
        Objects.requireNonNull(initialState, "initialState");
        Objects.requireNonNull(mapper, "mapper");
        return accumulated(stream, initialState, mapper);
    }

    private static <S, A, B> VStream<StateResult<S, B>> accumulated(
            VStream<A> source,
            S state,
            BiFunction<? super S, ? super A, ? extends VTask<StateResult<S, B>>> mapper
    ) {
        return new VStream<>() {
            @Override
            public VTask<Step<StateResult<S, B>>> pull() {
                // Each node keeps its own state; the next state goes into the tail, so pulling the
                // same node twice starts from the same state.
                return source.pull().flatMap(step -> switch (step) {
                    case Emit<A> emit -> Objects.requireNonNull(
                            mapper.apply(state, emit.value()), "mapper result").map(result -> {
                        // A null result, value or state fails the pull with NullPointerException
                        // instead of emitting.
                        var nextResult = Objects.requireNonNull(result, "state result");
                        Objects.requireNonNull(nextResult.value(), "state result value");
                        S nextState = Objects.requireNonNull(nextResult.state(), "state result state");
                        return new Emit<StateResult<S, B>>(
                                nextResult,
                                accumulated(emit.tail(), nextState, mapper));
                    });
                    // A Skip carries the unchanged state forward.
                    case Skip<A> skip -> VTask.pure(new Skip<StateResult<S, B>>(
                            accumulated(skip.tail(), state, mapper)));
                    case Done<A> ignored -> VTask.pure(new Done<>());
                });
            }

            @Override
            public VTask<Unit> close() {
                // Closing delegates to the source at this position; the accumulator itself holds
                // no resources.
                return source.close();
            }
        };
    }
}
