package com.brivevan.hkt.business.context;

import com.brivevan.hkt.business.capability.combinable.Combinable;
import com.brivevan.hkt.business.capability.combinable.StateCombinable;
import com.brivevan.hkt.business.data.StateResult;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A value computed from a state of type S, together with the next state.
 *
 * @param run steps from a state to the next state and a value
 * @param <S> the state type
 * @param <A> the value type
 */
public record WithStatePath<S, A>(Function<S, StateResult<S, A>> run) implements StateCombinable<S, A> {

    public WithStatePath {
        Objects.requireNonNull(run, "run");
    }

    /**
     * Threads the state through this path first, then through b, and combines both values with
     * fn; the result's state is the one b left. Nothing runs until the result's run is applied.
     *
     * @throws IllegalArgumentException if b is not a WithStatePath
     */
    @Override
    public <B, R> WithStatePath<S, R> zipWith(Combinable<B> b, BiFunction<? super A, ? super B, ? extends R> fn) {
        Objects.requireNonNull(fn, "fn");
        if (!(b instanceof WithStatePath<?, B> path)) {
            throw new IllegalArgumentException("zipWith requires WithStatePath, got: " + b.getClass());
        }
        // Only the receiver's S is known; the argument's state type is trusted unchecked.
        @SuppressWarnings("unchecked")
        Function<S, StateResult<S, B>> other = (Function<S, StateResult<S, B>>) (Function<?, ?>) path.run();
        return new WithStatePath<>(state -> {
            StateResult<S, A> first = Objects.requireNonNull(run.apply(state), "run result");
            StateResult<S, B> second = Objects.requireNonNull(other.apply(first.state()), "run result");
            return new StateResult<>(second.state(),
                    Objects.requireNonNull(fn.apply(first.value(), second.value()), "fn result"));
        });
    }
}
