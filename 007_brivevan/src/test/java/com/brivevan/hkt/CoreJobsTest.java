/*
 * Checks the core abstractions against small concrete instances built right here: a category of
 * plain Java functions (Fn, FnCat), a logging monad (Log, LogMonad), and the identity applicative.
 * `run` unwraps an Fn, so category results can be checked as ordinary values. The tests cover how
 * instances unbox, how n-ary mapping and currying take their arguments, and which effect monad
 * defaults run first. They also cover combine order in monoids, groups and endomorphisms, the
 * order of natural transformations, and that a failing law stops the rest. The last tests check
 * tuples and the rules on null and empty values in Maybe, Validated and Either.
 */
package com.brivevan.hkt;

import com.brivevan.hkt.function.Function4;
import com.brivevan.hkt.law.CategoryLaws;
import com.brivevan.hkt.law.Equivalence;
import com.brivevan.hkt.law.FunctorLaws;
import com.brivevan.hkt.law.Law;
import com.brivevan.hkt.law.LawResult;
import com.brivevan.hkt.law.NaturalLaws;
import com.brivevan.hkt.tuple.Tuple15;
import com.brivevan.hkt.tuple.Tuple2;
import com.brivevan.hkt.tuple.Tuple3;
import com.brivevan.hkt.tuple.Tuple4;
import com.brivevan.hkt.util.validation.Validation;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class CoreJobsTest {

    /** Functions as a category: compose(after, before) runs before first. */
    static final class FnMu implements K2 {
    }

    /**
     * Wraps a java Function as a two-argument kind value tagged by FnMu. `run` reads it back, so
     * every FnMu value these tests build must be an Fn.
     */
    record Fn<A, B>(Function<A, B> f) implements App2<FnMu, A, B> {
    }

    /**
     * The single instance serves as both the category and its own evidence. Proof is the witness
     * type that Category asks its instances to name.
     */
    enum FnCat implements Category<FnMu, FnCat.Proof> {
        INSTANCE;

        static final class Proof implements Category.Mu {
        }

        @Override
        public <A> App2<FnMu, A, A> identity() {
            return new Fn<A, A>(a -> a);
        }

        @Override
        public <A, B, C> App2<FnMu, A, C> compose(App2<FnMu, B, C> after, App2<FnMu, A, B> before) {
            // `before` is applied first and `after` to its result. With inc and dbl, compose(dbl,
            // inc) on 3 gives dbl(inc(3)) = 8.
            return new Fn<A, C>(a -> run(after, run(before, a)));
        }
    }

    /**
     * Any other App2 implementation makes this cast throw ClassCastException.
     */
    static <A, B> B run(App2<FnMu, A, B> f, A a) {
        return ((Fn<A, B>) f).f().apply(a);
    }

    /**
     * Identity boxes are equal when their unwrapped values are equal by equals, not when the boxes
     * are the same object.
     */
    static final Equivalence<App<IdF.Mu, Integer>> ID_EQ = (l, r) -> IdF.get(l).equals(IdF.get(r));

    @Test
    void b1_unboxGivesInstanceBackAndRefusesWrongBox() {
        // Unboxing a value that already has the instance type must give back that very object, and
        // the asserts below check this with assertSame.
        Applicative<IdF.Mu, IdF.Instance.Mu> app = IdF.applicative();
        assertSame(app, Applicative.unbox(app));
        assertSame(app, Functor.unbox(app));
        assertSame(FnCat.INSTANCE, Category.unbox(FnCat.INSTANCE));
        assertSame(FnCat.INSTANCE, ObjectSemicategory.unbox(FnCat.INSTANCE));
        // An anonymous App with the right type arguments that is not an Applicative. It lets the
        // test show that unboxing checks the runtime type, not just the generic signature.
        App<IdF.Instance.Mu, IdF.Mu> fake = new App<>() {
        };
        ClassCastException e = assertThrows(ClassCastException.class, () -> Applicative.unbox(fake));
        // The error message names the expected interface, so a wrong box can be traced to the
        // instance it was taken for.
        assertTrue(e.getMessage().contains(Applicative.class.getName()));
        assertThrows(NullPointerException.class, () -> Validation.kind().narrowWithTypeCheck(fake, null));
    }

    @Test
    @SuppressWarnings("unchecked")
    void b2_mapNOverIdFCurriesLeftToRight() {
        Applicative<IdF.Mu, ?> app = IdF.applicative();
        // map3 passes the boxed values in argument order, so the concatenation reads "abc" and not
        // some other permutation.
        assertEquals("abc", IdF.get(app.map3(IdF.of("a"), IdF.of("b"), IdF.of("c"), (a, b, c) -> a + b + c)));
        // Boxes 1..16 in order. A generic array can only be made through the raw App[], which is
        // why the method suppresses unchecked warnings.
        App<IdF.Mu, Integer>[] v = Stream.iterate(1, i -> i + 1).limit(16).map(IdF::of).toArray(App[]::new);
        int sum = IdF.get(app.map16(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
                v[11], v[12], v[13], v[14], v[15], (a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p) ->
                        a + b + c + d + e + f + g + h + i + j + k + l + m + n + o + p));
        // 1 + 2 + ... + 16 = 16 * 17 / 2 = 136, so every one of the sixteen arguments was passed
        // once.
        assertEquals(136, sum);
        List<String> calls = new ArrayList<>();
        Function4<String, String, String, String, String> f4 = (a, b, c, d) -> {
            calls.add(a + b + c + d);
            return d;
        };
        // curry3 fixes the first three arguments and returns a function of the fourth. The body
        // must not run yet, which the empty list then confirms.
        Function<String, String> waiting = f4.curry3().apply("w", "x", "y");
        assertTrue(calls.isEmpty());
        assertEquals("z", waiting.apply("z"));
        // Applying the last argument runs the body exactly once, with all four arguments in their
        // original order.
        assertEquals(List.of("wxyz"), calls);
    }

    /** A logging monad: of logs nothing, flatMap appends the second log to the first. */
    static final class LogMu implements K1 {
    }

    /**
     * Pairs the log entries gathered so far with the current value.
     */
    record Log<A>(List<String> log, A value) implements App<LogMu, A> {
    }

    enum LogMonad implements Monad<LogMu, LogMonad.Proof> {
        INSTANCE;

        static final class Proof implements Monad.Mu {
        }

        @Override
        public <A> App<LogMu, A> of(A value) {
            return new Log<>(List.of(), value);
        }

        @Override
        public <A, B> App<LogMu, B> flatMap(Function<? super A, ? extends App<LogMu, B>> f, App<LogMu, A> fa) {
            // These casts hold only because every LogMu value in these tests is built as a Log.
            Log<A> first = (Log<A>) fa;
            Log<B> next = (Log<B>) f.apply(first.value());
            // Copies into a fresh list, since logs made with List.of cannot be appended to, and
            // neither input should change.
            List<String> log = new ArrayList<>(first.log());
            log.addAll(next.log());
            // The result keeps the earlier log first and takes its value from the second step.
            return new Log<>(log, next.value());
        }
    }

    @Test
    void monadDefaultsRunFunctionEffectFirst() {
        // ap is not overridden, so this runs the Monad default. The function's log "func" comes
        // before the value's log "value", and 4 * 10 gives 40.
        Log<Integer> ap = (Log<Integer>) LogMonad.INSTANCE.ap(
                new Log<Function<Integer, Integer>>(List.of("func"), x -> x * 10), new Log<>(List.of("value"), 4));
        assertEquals(new Log<>(List.of("func", "value"), 40), ap);
        // The default map adds no entry: the log stays ["v"] and 4 + 1 gives 5.
        assertEquals(new Log<>(List.of("v"), 5), LogMonad.INSTANCE.map(x -> x + 1, new Log<>(List.of("v"), 4)));
    }

    @Test
    void b4_monoidAndGroupsCombineInOrderAndRejectNulls() {
        // The first argument is the empty value. Combining keeps its left-right order, so "a" and
        // "b" give "ab" and not "ba".
        Monoid<String> concat = Monoid.of("", String::concat);
        assertEquals("ab", concat.combine("a", "b"));
        assertSame("", concat.empty());
        Group<Integer> sum = Group.of(0, Integer::sum, x -> -x);
        // remove(5, 3) combines 5 with the inverse of 3: 5 + (-3) = 2.
        assertEquals(2, sum.remove(5, 3));
        assertEquals(-4, CommutativeGroup.<Integer>of(0, Integer::sum, x -> -x).inverse(4));
        // Each null check names the value it rejected, so the message tells which argument was
        // missing.
        assertEquals("empty", assertThrows(NullPointerException.class, () -> Monoid.of(null, String::concat)).getMessage());
        assertEquals("left", assertThrows(NullPointerException.class, () -> concat.combine(null, "b")).getMessage());
        // The combine function itself returns null. The combination then fails after the call,
        // with its own message.
        Monoid<String> bad = Monoid.of("", (l, r) -> null);
        assertEquals("combine result", assertThrows(NullPointerException.class, () -> bad.combine("a", "b")).getMessage());
    }

    @Test
    void b5_endomorphismsMorphismsAndNaturals() {
        App2<FnMu, Integer, Integer> inc = new Fn<>(x -> x + 1);
        App2<FnMu, Integer, Integer> dbl = new Fn<>(x -> x * 2);
        // The endomorphism monoid applies its left argument first. combine(inc, dbl) on 3 is
        // dbl(inc(3)) = (3 + 1) * 2 = 8, while the semigroup's combine(dbl, inc) gives 3 * 2 + 1 =
        // 7.
        assertEquals(8, run(FnCat.INSTANCE.<Integer>endomorphismMonoid().combine(inc, dbl), 3));
        assertEquals(7, run(FnCat.INSTANCE.<Integer>endomorphismSemigroup().combine(dbl, inc), 3));
        // The empty endomorphism is FnCat's identity, so 3 comes back unchanged.
        assertEquals(3, run(FnCat.INSTANCE.<Integer>endomorphismMonoid().empty(), 3));
        Morphism<FnMu, Integer, Integer> m = Morphism.of(inc);
        // Wrapping a value that is already a Morphism gives that same object back, not a new
        // layer.
        assertSame(m, Morphism.of(m));
        // andThen runs dbl after inc: (3 + 1) * 2 = 8. compose runs dbl before inc: 3 * 2 + 1 = 7.
        assertEquals(8, run(m.andThen(FnCat.INSTANCE, dbl).value(), 3));
        assertEquals(7, run(m.compose(FnCat.INSTANCE, dbl).value(), 3));

        List<String> order = new ArrayList<>();
        Natural<IdF.Mu, IdF.Mu> first = tracing("first", order);
        Natural<IdF.Mu, IdF.Mu> second = tracing("second", order);
        App<IdF.Mu, String> box = IdF.of("x");
        // andThen applies `first` and then `second`. Both return their input, so the same box
        // comes back.
        assertSame(box, first.andThen(second).apply(box));
        // second.compose(first) must also run `first` before `second`, which is why the expected
        // list repeats the same pair.
        second.compose(first).apply(box);
        assertEquals(List.of("first", "second", "first", "second"), order);
        assertSame(box, Natural.<IdF.Mu>identity().apply(box));
        assertNotNull(Natural.category().identity());
    }

    /**
     * A natural transformation that records its name in the shared list each time it is applied.
     * It returns its argument unchanged, so only the order of calls can be seen.
     */
    static Natural<IdF.Mu, IdF.Mu> tracing(String name, List<String> order) {
        return new Natural<>() {
            @Override
            public <A> App<IdF.Mu, A> apply(App<IdF.Mu, A> value) {
                order.add(name);
                return value;
            }
        };
    }

    @Test
    void b6_lawsHoldAndFailuresShortCircuit() {
        Applicative<IdF.Mu, ?> app = IdF.applicative();
        Function<Integer, Integer> inc = x -> x + 1;
        // Joins four laws into one. The associativity equivalence treats two composed functions as
        // equal when both map 5 to the same value.
        Law all = FunctorLaws.identity(app, IdF.of(3), ID_EQ)
                .and(FunctorLaws.composition(app, IdF.of(3), inc, x -> x * 2, ID_EQ))
                .and(NaturalLaws.naturality(app, app, Natural.identity(), inc, IdF.of(3), ID_EQ))
                .and(CategoryLaws.associativity(FnCat.INSTANCE, new Fn<Integer, Integer>(inc),
                        new Fn<Integer, Integer>(x -> x * 2), new Fn<Integer, Integer>(x -> x - 1),
                        (l, r) -> run(l, 5).equals(run(r, 5))));
        assertTrue(all.evaluate().satisfied());

        List<String> ran = new ArrayList<>();
        // An equivalence that always answers false makes the identity law fail. The law chained
        // after it records whether it ran at all.
        Law failing = FunctorLaws.identity(app, IdF.of(3), (l, r) -> false)
                .and(() -> {
                    ran.add("second");
                    return LawResult.satisfied("second");
                });
        // The failure names the law and the reason. The empty `ran` list shows that `and` never
        // evaluates the right-hand law once the left one has failed.
        assertEquals(LawResult.failed("functor.identity", "values differ"), failing.evaluate());
        assertTrue(ran.isEmpty());
        // A law name made only of whitespace is refused.
        assertThrows(IllegalArgumentException.class, () -> LawResult.satisfied(" "));
        // A null equivalence is refused when the law is built, not when it is evaluated.
        assertThrows(NullPointerException.class, () -> FunctorLaws.identity(app, IdF.of(3), null));
    }

    @Test
    void b7_tuplesBuildMapAndFold() {
        Tuple4<Integer, String, Integer, Integer> t = Tuple4.of(1, "b", 3, 4);
        // mapSecond returns a new tuple, and the next assert shows the original is still
        // unchanged.
        assertEquals(Tuple4.of(1, "bb", 3, 4), t.mapSecond(s -> s + s));
        assertEquals(Tuple4.of(1, "b", 3, 4), t);
        // The fold adds left to right, so Integer 1 plus "b" becomes the string "1b", then "1b3"
        // and "1b34".
        assertEquals("1b34", t.fold((a, b, c, d) -> a + b + c + d));
        Tuple15<Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer,
                Integer, Integer, Integer, Integer> t15 = Tuple15.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
        assertEquals(15, t15.fifteenth());
        assertEquals("a", new Tuple2<>("a", 1).first());
        // Components are checked in order, so the message names the first null one, "second", even
        // though the third is null as well.
        assertEquals("second", assertThrows(NullPointerException.class, () -> Tuple3.of(1, null, null)).getMessage());
        // A mapper that returns null is rejected, and the message names the component that would
        // have been replaced.
        assertEquals("third", assertThrows(NullPointerException.class, () -> t.mapThird(x -> null)).getMessage());
    }

    @Test
    void maybeValidatedEitherRules() {
        assertEquals(Maybe.some(2), Maybe.some(1).map(x -> x + 1));
        // The mapper calls fail, so the test breaks if map ever calls it on none. The same trick
        // on the next line proves that orElseGet on some never asks its supplier.
        assertEquals(Maybe.none(), Maybe.<Integer>none().map(x -> fail("mapper on none")));
        assertEquals(1, Maybe.some(1).orElseGet(() -> fail("supplier on some")));
        assertEquals(5, Maybe.<Integer>none().orElseGet(() -> 5));
        assertTrue(Maybe.none().isEmpty());
        assertThrows(NoSuchElementException.class, () -> Maybe.none().get());
        // A mapper returning null on some is rejected, and some(null) on the next line is refused
        // too: a Maybe never holds null.
        assertEquals("mapper result", assertThrows(NullPointerException.class, () -> Maybe.some(1).map(x -> null)).getMessage());
        assertThrows(NullPointerException.class, () -> Maybe.some(null));

        Validated<String, Integer> invalid = Validated.invalid("e");
        assertTrue(invalid.isInvalid());
        assertEquals("e", invalid.error());
        // Reading the side a Validated does not hold throws NoSuchElementException, whether it is
        // the value of an invalid or the error of a valid.
        assertThrows(NoSuchElementException.class, invalid::value);
        assertThrows(NoSuchElementException.class, () -> Validated.valid(1).error());

        assertInstanceOf(Either.Right.class, Either.right(1));
        assertEquals(new Either.Left<>("no"), Either.left("no"));
        assertThrows(NullPointerException.class, () -> Either.left(null));
    }
}
