/*
 * Tests optic batches on the small record P: a batch records set, modify and opaque steps, and
 * apply runs them in order. BatchRuntime keeps static counters and a cache of compiled executors,
 * reusing an executor when a later batch has the same shape. Further tests cover the point-free
 * bytecode backend, the generated record accessors, and an end-to-end run of Example.main.
 */
package com.brivevan.optics;

import com.brivevan.example.Example;
import com.brivevan.hkt.App;
import com.brivevan.hkt.Applicative;
import com.brivevan.hkt.IdF;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.functions.Comp;
import com.brivevan.hkt.functions.OpticLowering;
import com.brivevan.hkt.functions.PointFreeBytecodeBackend;
import com.brivevan.hkt.functions.PointFreeExecutor;
import com.brivevan.optics.internal.RecordLensOptic;
import com.brivevan.optics.internal.access.RecordAccesses;
import com.brivevan.optics.internal.access.RecordLayoutAccess;
import com.brivevan.optics.internal.batch.BatchRuntime;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Function;

import static org.junit.jupiter.api.Assertions.*;

class OpticsJobsTest {

    record P(int x, String y) {
    }

    /** A user optic on P.x, written by hand. */
    static final class XOptic implements Optic<P, P, Integer, Integer> {
        @Override
        public <F extends K1> App<F, P> modifyF(Function<Integer, App<F, Integer>> f, P source,
                                               Applicative<F, ?> applicative) {
            // Maps the applicative result back into a new P with the new x and the original y.
            return applicative.map(x -> new P(x, source.y()), f.apply(source.x()));
        }
    }

    /**
     * The lambda receives the modifier first and the source second, and rebuilds P with only y
     * changed.
     */
    static final Setter<P, String> Y_SETTER = (modifier, source) -> new P(source.x(), modifier.apply(source.y()));
    /**
     * Built from an unbound accessor reference; the nested-batches test shows that a lambda
     * calling the accessor is rejected.
     */
    static final Optic<P, P, Integer, Integer> X = RecordLensOptic.of(P::x);
    static final Optic<P, P, String, String> Y = RecordLensOptic.of(P::y);

    @BeforeEach
    void clear() {
        // BatchRuntime state is static, so it is cleared before each test to let counts start at
        // zero.
        BatchRuntime.clear();
    }

    @Test
    void b23_userOpticsSettersAndOpaqueStepsRunInOrderAndEqualShapesHitTheCache() {
        // Trace from (5, "a"): set x to 2, add 1 to get 3, multiply by 10 to get 30, set y to "s",
        // then append "!".
        OpticBatch<P> batch = OpticBatch.<P>empty()
                .set(new XOptic(), 2)
                .modify(new XOptic(), x -> x + 1)
                .thenOpaque(p -> new P(p.x() * 10, p.y()))
                .set(Y_SETTER, "s")
                .modify(Y_SETTER, y -> y + "!");
        assertEquals(new P(30, "s!"), batch.apply(new P(5, "a")));
        assertEquals(1, BatchRuntime.compiledCount());
        assertTrue(BatchRuntime.cachedExecutorsAreHiddenClasses());

        // Other optic instances and values, same shape: the executor is reused.
        OpticBatch<P> other = OpticBatch.<P>empty()
                .set(new XOptic(), 7)
                .modify(new XOptic(), x -> x - 1)
                .thenOpaque(p -> p)
                .set(Y_SETTER, "t")
                .modify(Y_SETTER, y -> y + "?");
        // Trace from (5, "a"): x becomes 7 then 6, the opaque step returns p unchanged, and y
        // becomes "t?". This counts as a cache hit rather than a new compile.
        assertEquals(new P(6, "t?"), other.apply(new P(5, "a")));
        assertEquals(1, BatchRuntime.cacheHitCount());
        assertEquals(1, BatchRuntime.compiledCount());
        assertEquals(1, BatchRuntime.cacheSize());
    }

    @Test
    void b23_adjacentRecordLensStepsFuseAndLoneOnesLowerToPointFree() {
        // Trace from (1, "a"): x 2, y "B", x 20, opaque y "B|", x 23. The first three lens steps
        // are adjacent and count as one fusion; the step after the opaque one stands alone.
        OpticBatch<P> batch = OpticBatch.<P>empty()
                .modify(X, x -> x + 1)
                .set(Y, "B")
                .modify(X, x -> x * 10)
                .thenOpaque(p -> new P(p.x(), p.y() + "|"))
                .modify(X, x -> x + 3);
        assertEquals(new P(23, "B|"), batch.apply(new P(1, "a")));
        assertEquals(1, BatchRuntime.recordFusionCount());

        // Fresh lenses on the same components have equal programs, so the shape is the same.
        OpticBatch<P> again = OpticBatch.<P>empty()
                .modify(RecordLensOptic.of(P::x), x -> x - 1)
                .set(RecordLensOptic.of(P::y), "C")
                .modify(X, x -> x * 2)
                .thenOpaque(p -> p)
                .modify(X, x -> x);
        // Trace from (4, "a"): x 3, y "C", x 6, then the opaque step and an identity modify leave
        // (6, "C").
        assertEquals(new P(6, "C"), again.apply(new P(4, "a")));
        assertEquals(1, BatchRuntime.cacheHitCount());
        assertEquals(1, BatchRuntime.compiledCount());
        // The lens is an ordinary optic too.
        assertEquals(new P(2, "a"), IdF.get(X.modifyF(x -> IdF.of(x + 1), new P(1, "a"), IdF.applicative())));
    }

    @Test
    void b23_nestedBatchesAndFailingModifiers() {
        // A whole batch used as an opaque step runs between the outer steps: x 2, y "in", x 4.
        OpticBatch<P> inner = OpticBatch.<P>empty().set(Y, "in");
        OpticBatch<P> outer = OpticBatch.<P>empty()
                .modify(X, x -> x + 1)
                .thenOpaque(inner)
                .modify(X, x -> x * 2);
        assertEquals(new P(4, "in"), outer.apply(new P(1, "a")));

        IllegalStateException boom = new IllegalStateException("boom");
        OpticBatch<P> failing = OpticBatch.<P>empty().modify(X, x -> {
            throw boom;
        });
        // A throwing modifier's exception comes out of apply unchanged.
        assertSame(boom, assertThrows(IllegalStateException.class, () -> failing.apply(new P(1, "a"))));
        // Running the earlier batch again after the failure still gives the same result.
        assertEquals(new P(4, "in"), outer.apply(new P(1, "a")));
        // Only unbound record accessor references make a record lens.
        assertThrows(IllegalArgumentException.class, () -> RecordLensOptic.<P, Integer>of(p -> p.x()));
    }

    @Test
    void b23_exampleStartSumsNineDigitNumbersWithoutOverflow() throws Throwable {
        // Redirects standard output to capture what Example prints, and restores the stream in
        // finally even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Three times 999999999 is 2999999997, above int's maximum of 2147483647, so an int
            // sum would overflow.
            Example.main(new String[]{"999999999", "999999999", "999999999"});
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("sum 2999999997"), printed::toString);
        assertTrue(printed.toString().contains("count=3, total=2999999997]"), printed::toString);
    }

    @Test
    void b23_backendCompilesCompInMathematicalOrderToAHiddenClass() {
        // The list order is outermost first: applying to "" runs g first to give "g", then f to
        // give "gf".
        PointFreeExecutor<Function<String, String>> executor = PointFreeBytecodeBackend.compile(
                new Comp<String, String>(List.of(
                        OpticLowering.<String, String>terminal("f", s -> s + "f"),
                        OpticLowering.<String, String>terminal("g", s -> s + "g"))));
        assertEquals("gf", executor.execute().apply(""));
        // The function returned by execute is itself an instance of the hidden executor class.
        assertSame(executor.executorClass(), executor.execute().getClass());
        assertTrue(executor.executorClass().isHidden());
        assertTrue(executor.executorClass().getName().startsWith("com.brivevan.hkt.functions."));
    }

    @Test
    void b24_recordAccessThroughTheGeneratedBridge() {
        P p = new P(1, "a");
        // Component index 0 is x; set returns a new record with only that component replaced.
        assertEquals(1, RecordAccesses.component(P.class, 0).get(p));
        assertEquals(new P(5, "a"), RecordAccesses.component(P.class, 0).set(5, p));
        RecordLayoutAccess layout = RecordAccesses.layout(P.class);
        // Components are read and written in declaration order.
        assertArrayEquals(new Object[]{1, "a"}, layout.readComponents(p));
        assertEquals(new P(2, "b"), layout.build(new Object[]{2, "b"}));

        // An array of the wrong length is rejected, as is a class that is not a record.
        assertThrows(IllegalArgumentException.class, () -> layout.build(new Object[]{2, "b", 3}));
        assertThrows(IllegalArgumentException.class, () -> RecordAccesses.layout(String.class));
    }
}
