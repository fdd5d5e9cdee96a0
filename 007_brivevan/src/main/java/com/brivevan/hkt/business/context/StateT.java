/*
 * Implements a state transformer over an outer monad F: a StateT wraps a function from an incoming
 * state to an F-wrapped StateResult that holds the next state and a value. The factories build
 * such functions, and map, flatMap and mapT compose them into new functions without running
 * anything. Work happens only when runStateT is given an initial state; evalStateT and execStateT
 * both call it. flatMap passes the state produced by one step into the next step through the outer
 * monad's flatMap. The nested Instance class offers the same of and flatMap through the generic
 * Monad interface and uses unbox to recover a StateT from its App form.
 */
package com.brivevan.hkt.business.context;

import com.brivevan.hkt.App;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.Monad;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.util.validation.Validation;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.UnaryOperator;

public final class StateT<F extends K1, S, A> implements App<StateT.Mu<F, S>, A> {

    /**
     * Type witness for StateT with fixed F and S, used as the first type argument of App; its
     * private constructor means no instance is ever made.
     */
    public static final class Mu<F extends K1, S> implements K1 {

        private Mu() {}
    }

    /**
     * Outer monad that map, flatMap, evalStateT and execStateT use to work inside F.
     */
    private final Monad<F, ?> monad;
    private final Function<? super S, ? extends App<F, StateResult<S, A>>> run;

    private StateT(Monad<F, ?> monad, Function<? super S, ? extends App<F, StateResult<S, A>>> run) {
        this.monad = Objects.requireNonNull(monad, "monad");
        this.run = Objects.requireNonNull(run, "run");
    }

    public static <F extends K1, S, A> StateT<F, S, A> of(
            Monad<F, ?> monad,
            Function<? super S, ? extends App<F, StateResult<S, A>>> run) {
        return new StateT<>(monad, run);
    }

    public static <F extends K1, S, A> StateT<F, S, A> pure(Monad<F, ?> monad, A value) {
        Objects.requireNonNull(value, "value");
        return of(monad, state -> monad.<StateResult<S, A>>of(new StateResult<>(state, value)));
    }

    /**
     * Leaves the state unchanged: each result of the outer value is paired with the state passed
     * in.
     */
    public static <F extends K1, S, A> StateT<F, S, A> liftF(Monad<F, ?> monad, App<F, A> value) {
        Objects.requireNonNull(value, "value");
        return of(monad, state -> monad.map(result -> new StateResult<>(state, result), value));
    }

    public static <F extends K1, S> StateT<F, S, S> get(Monad<F, ?> monad) {
        return of(monad, state -> monad.<StateResult<S, S>>of(new StateResult<>(state, state)));
    }

    /**
     * Ignores the incoming state, so running set(m, 7) from state 3 yields state 7 with
     * Unit.INSTANCE as the value.
     */
    public static <F extends K1, S> StateT<F, S, Unit> set(Monad<F, ?> monad, S state) {
        Objects.requireNonNull(state, "state");
        return of(monad, ignored -> monad.<StateResult<S, Unit>>of(new StateResult<>(state, Unit.INSTANCE)));
    }

    public static <F extends K1, S> StateT<F, S, Unit> modify(Monad<F, ?> monad,
            UnaryOperator<S> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // The null check on the mapper's result runs when the step runs, not here; modify(m, s ->
        // s + 1) run from 4 gives state 5 with Unit.INSTANCE.
        return of(monad, state -> monad.<StateResult<S, Unit>>of(
                new StateResult<>(Objects.requireNonNull(mapper.apply(state), "mapper result"), Unit.INSTANCE)));
    }

    public static <F extends K1, S, A> StateT<F, S, A> inspect(Monad<F, ?> monad,
            Function<? super S, ? extends A> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return of(monad, state -> monad.<StateResult<S, A>>of(
                new StateResult<>(state, Objects.requireNonNull(mapper.apply(state), "mapper result"))));
    }

    public static <F extends K1, S, A> StateT<F, S, A> unbox(App<Mu<F, S>, A> value) {
        return Validation.kind().narrowWithTypeCheck(value, StateT.class);
    }

    public static <F extends K1, S> Monad<Mu<F, S>, Instance.Mu> monad(Monad<F, ?> outerMonad) {
        return new Instance<>(outerMonad);
    }

    /**
     * Applies the stored function; a null F value from it fails here with a NullPointerException
     * naming "run result".
     */
    public App<F, StateResult<S, A>> runStateT(S initialState) {
        return Objects.requireNonNull(run.apply(initialState), "run result");
    }

    public App<F, A> evalStateT(S initialState) {
        return monad.map(StateResult::value, runStateT(initialState));
    }

    public App<F, S> execStateT(S initialState) {
        return monad.map(StateResult::state, runStateT(initialState));
    }

    public <B> StateT<F, S, B> map(Function<? super A, ? extends B> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return of(monad, state -> monad.map(
                result -> new StateResult<>(result.state(), Objects.requireNonNull(mapper.apply(result.value()), "mapper result")),
                runStateT(state)));
    }

    /**
     * Runs this step from the given state, feeds its value to mapper, then runs the returned
     * StateT from the state this step produced. For get(m).flatMap(s -> set(m, s + 1)) from 3, the
     * first step yields (3, 3) and the second yields (4, Unit).
     */
    public <B> StateT<F, S, B> flatMap(Function<? super A, ? extends StateT<F, S, B>> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        return of(monad, state -> monad.flatMap(
                result -> Objects.requireNonNull(mapper.apply(result.value()), "mapper result")
                        .runStateT(result.state()),
                runStateT(state)));
    }

    /**
     * Swaps the outer monad: the transformation rewrites each F result into G, and the new StateT
     * keeps targetMonad for later map and flatMap calls.
     */
    public <G extends K1> StateT<G, S, A> mapT(
            Monad<G, ?> targetMonad,
            Function<? super App<F, StateResult<S, A>>, ? extends App<G, StateResult<S, A>>> transformation) {
        Objects.requireNonNull(targetMonad, "targetMonad");
        Objects.requireNonNull(transformation, "transformation");
        return of(targetMonad, state -> Objects.requireNonNull(
                transformation.apply(runStateT(state)), "transformation result"));
    }

    public static final class Instance<F extends K1, S>
            implements Monad<StateT.Mu<F, S>, Instance.Mu> {

        public static final class Mu implements Monad.Mu {

            private Mu() {}
        }

        private final Monad<F, ?> outerMonad;

        private Instance(Monad<F, ?> outerMonad) {
            this.outerMonad = Objects.requireNonNull(outerMonad, "outerMonad");
        }

        @Override
        public <A> App<StateT.Mu<F, S>, A> of(A value) {
            return StateT.pure(outerMonad, value);
        }

        @Override
        public <A, B> App<StateT.Mu<F, S>, B> flatMap(
                Function<? super A, ? extends App<StateT.Mu<F, S>, B>> f,
                App<StateT.Mu<F, S>, A> fa) {
            Objects.requireNonNull(f, "f");
            // f returns the generic App form, so its result is unboxed before StateT.flatMap can
            // run it.
            return unbox(fa).flatMap(value -> unbox(Objects.requireNonNull(f.apply(value), "f result")));
        }
    }
}
