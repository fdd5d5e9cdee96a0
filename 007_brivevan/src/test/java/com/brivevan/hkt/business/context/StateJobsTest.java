/*
 * Tests a state transformer over VTask. Programs are built from get, set, modify, liftF, inspect
 * and map, then run from a starting state. Each result is checked as a StateResult pair of final
 * state and value.
 */
package com.brivevan.hkt.business.context;

import com.brivevan.hkt.App;
import com.brivevan.hkt.Monad;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.VTask;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StateJobsTest {
    /**
     * The VTask monad instance, with its second type parameter left open; every StateT builder
     * here takes it.
     */
    private static final Monad<VTask.Mu, ?> M = VTask.monad();

    /**
     * Casts the higher-kinded App back to VTask and executes it, so any failure from the task
     * propagates to the caller.
     */
    private static <A> A run(App<VTask.Mu, A> task) throws Throwable {
        return ((VTask<A>) task).execute();
    }

    @Test
    void b18_stateTransformerThreadsStateThroughTasks() throws Throwable {
        // Trace from state 1: get reads 1, set stores 2, modify doubles it to 4, liftF yields 3
        // without touching state, inspect gives 4 + 3 = 7, and map adds 1 for a value of 8.
        StateT<VTask.Mu, Integer, Integer> program = StateT.<VTask.Mu, Integer>get(M)
                .flatMap(s -> StateT.<VTask.Mu, Integer>set(M, s + 1))
                .flatMap(u -> StateT.<VTask.Mu, Integer>modify(M, s -> s * 2))
                .flatMap(u -> StateT.<VTask.Mu, Integer, Integer>liftF(M, VTask.pure(3)))
                .flatMap(n -> StateT.<VTask.Mu, Integer, Integer>inspect(M, s -> s + n))
                .map(n -> n + 1);
        // StateResult holds the state first and the value second. From state 2 the same trace
        // gives state 6 and value 6 + 3 + 1 = 10.
        assertEquals(new StateResult<>(4, 8), run(program.runStateT(1)));
        assertEquals(new StateResult<>(6, 10), run(program.runStateT(2)));
        assertEquals(8, run(program.evalStateT(1)));
        assertEquals(4, run(program.execStateT(1)));
        assertEquals(new StateResult<>(3, "v"), run(StateT.<VTask.Mu, Integer, String>pure(M, "v").runStateT(3)));

        StateT<VTask.Mu, Integer, Integer> squared = StateT.of(M, s -> VTask.pure(new StateResult<>(s, s * s)));
        // mapT rewrites the underlying task: squared from 3 gives (3, 9), and the mapped task
        // doubles only the value, giving (3, 18).
        StateT<VTask.Mu, Integer, Integer> doubled = squared.mapT(M, task -> ((VTask<StateResult<Integer, Integer>>) task)
                .map(result -> new StateResult<>(result.state(), result.value() * 2)));
        assertEquals(new StateResult<>(3, 18), run(doubled.runStateT(3)));
    }

    @Test
    void b18_nullResultsFailWhenRunNotWhenBuilt() {
        // A null from map is accepted while building and surfaces only when the task runs, whereas
        // pure rejects null immediately.
        StateT<VTask.Mu, Integer, Integer> nulls = StateT.<VTask.Mu, Integer>get(M).map(s -> null);
        assertThrows(NullPointerException.class, () -> run(nulls.runStateT(1)));
        assertThrows(NullPointerException.class, () -> StateT.pure(M, null));
    }
}
