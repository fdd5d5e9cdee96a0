package com.brivevan.hkt.business.stream;

import com.brivevan.hkt.App;
import com.brivevan.hkt.K1;
import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.Monad;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.util.validation.Validation;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A cold, pull-driven stream over a monadic effect.
 *
 * <p>Each stream value describes a recipe rather than a running producer.  A
 * pull may run any number of effects supplied by {@code F}; the associated
 * {@link #close()} action releases resources owned by the current location in
 * the stream.</p>
 *
 * <p>The algebra is pull based: a consumer requests one next step at a
 * time.</p>
 *
 * <p>{@link #pull()} observes the step but does not compose its cleanup.
 * {@link #concat(FStream, FStream)} closes the first stream once it is
 * observed as {@link Done}.</p>
 *
 * @param <F> effect family wrapping the pull steps
 * @param <A> element type produced by this stream
 */
public interface FStream<F extends K1, A> extends App<FStream.Mu<F>, A> {
    /**
     * Phantom tag used to make {@code FStream<F, A>} the typed application
     * shape {@code App<FStream.Mu<F>, A>}.
     */
    final class Mu<F extends K1> implements K1 {
        private Mu() {
        }
    }

    /**
     * One observed position in the recipe.
     */
    sealed interface Step<F extends K1, A>
            permits Emit, Done, Skip {
    }

    /**
     * Emits {@code value} and returns the continuation requested by the
     * consumer's next pull.
     */
    record Emit<F extends K1, A>(A value,
                                 FStream<F, A> tail)
            implements Step<F, A> {
        /**
         * Elements are never null; a null value is rejected here.
         */
        public Emit {
            Objects.requireNonNull(value, "value");
            Objects.requireNonNull(tail, "tail");
        }
    }

    /**
     * Normal completion without an element.
     */
    record Done<F extends K1, A>() implements Step<F, A> {
    }

    /**
     * Intermediate node that advances without producing an element.  Used by
     * flattening and concatenation.
     */
    record Skip<F extends K1, A>(FStream<F, A> tail)
            implements Step<F, A> {
        public Skip {
            Objects.requireNonNull(tail, "tail");
        }
    }

    /**
     * Stateful pull result used by {@link #unfold(Monad, Object, Function)}.
     *
     * @param <A> emitted value
     * @param <S> carried internal state
     */
    record Seed<A, S>(A value, S next) {
        /**
         * Both the emitted value and the next state must be non-null.
         */
        public Seed {
            Objects.requireNonNull(value, "value");
            Objects.requireNonNull(next, "next");
        }
    }

    /**
     * Creates a stream from explicit pull and close effects.
     *
     * <p>The factory accepts suppliers so construction is deferred until
     * {@link #pull()} or {@link #close()} is actually requested.</p>
     */
    static <F extends K1, A> FStream<F, A> create(
            Monad<F, ?> monad,
            Supplier<? extends App<F, Step<F, A>>> pull,
            Supplier<? extends App<F, Unit>> close
    ) {
        Objects.requireNonNull(monad, "monad");
        Objects.requireNonNull(pull, "pull");
        Objects.requireNonNull(close, "close");
        return new FStream<>() {
            @Override
            public Monad<F, ?> monad() {
                return monad;
            }

            @Override
            public App<F, Step<F, A>> pull() {
                // The suppliers are called again on every request, so pulling the same stream
                // twice reruns its recipe.
                return Objects.requireNonNull(pull.get(), "pull result");
            }

            @Override
            public App<F, Unit> close() {
                return Objects.requireNonNull(close.get(), "close result");
            }
        };
    }

    /**
     * Creates a stream whose cleanup is the monadic unit.
     */
    static <F extends K1, A> FStream<F, A> create(
            Monad<F, ?> monad,
            Supplier<? extends App<F, Step<F, A>>> pull
    ) {
        // Without a close supplier, closing is the monad's unit and releases nothing.
        return create(monad, pull, () -> monad.of(Unit.INSTANCE));
    }

    /**
     * Returns the immediately finished stream.
     */
    static <F extends K1, A> FStream<F, A> empty(Monad<F, ?> monad) {
        return create(monad, () -> monad.of(new Done<>()));
    }

    /**
     * Returns the stream that emits a single element.
     */
    static <F extends K1, A> FStream<F, A> emit(Monad<F, ?> monad, A value) {
        Objects.requireNonNull(value, "value");
        // The tail is the empty stream, so the pull after the element yields Done.
        return create(monad, () -> monad.of(new Emit<>(value, empty(monad))));
    }

    /**
     * Lifts one monadic value into a one-element stream.
     */
    static <F extends K1, A> FStream<F, A> eval(Monad<F, ?> monad, App<F, A> value) {
        Objects.requireNonNull(value, "value");
        // The effect is mapped inside each pull, so it belongs to the pull, not to construction;
        // one Emit, then Done.
        return create(monad, () -> monad.map(a -> new Emit<>(a, empty(monad)), value));
    }

    /**
     * Returns a lazy infinite stream which emits the same value forever.
     */
    static <F extends K1, A> FStream<F, A> repeat(Monad<F, ?> monad, A value) {
        Objects.requireNonNull(value, "value");
        // The tail is built only by the next pull, so the recursion never runs ahead of the
        // consumer.
        return create(monad, () -> monad.of(new Emit<>(value, repeat(monad, value))));
    }

    /**
     * Emits successive results of a monadic state transition.
     *
     * @param initialState first state consumed by the stream
     * @param transition computes the current element, if there is one,
     *                   and the state for the following step
     */
    static <F extends K1, S, A> FStream<F, A> unfold(
            Monad<F, ?> monad,
            S initialState,
            Function<? super S, ? extends App<F, Maybe<Seed<A, S>>>> transition
    ) {
        Objects.requireNonNull(initialState, "initialState");
        Objects.requireNonNull(transition, "transition");
        // transition is applied only when pulled, with the state of that position; an empty Maybe
        // ends the stream. From state 0 with s -> s < 3 ? Seed(s, s + 1) : empty, the stream emits
        // 0, 1, 2 and then Done.
        return create(monad, () -> monad.map(next -> next.<Step<F, A>>map(seed ->
                        new Emit<>(seed.value(), unfold(monad, seed.next(), transition)))
                        .orElseGet(Done::new),
                Objects.requireNonNull(transition.apply(initialState), "transition result")));
    }

    /**
     * Recovers the concrete stream from its application shape.
     */
    static <F extends K1, A> FStream<F, A> unbox(App<Mu<F>, A> value) {
        // The value is checked against FStream before the unchecked cast.
        return Validation.kind().narrowWithTypeCheck(value, FStream.class);
    }

    /**
     * Creates the element monad for streams over {@code outerMonad}.
     */
    static <F extends K1> Monad<Mu<F>, Instance.Mu> monad(Monad<F, ?> outerMonad) {
        return new Instance<>(outerMonad);
    }

    /**
     * Monad of the effect that drives this stream's pulls.
     */
    Monad<F, ?> monad();

    /**
     * Requests the next step from this stream.
     */
    App<F, Step<F, A>> pull();

    /**
     * Releases the resources represented by this stream state.
     *
     * <p>Implementations should make this action idempotent where the external
     * resource permits it.</p>
     */
    default App<F, Unit> close() {
        // By default a stream owns nothing to release.
        return monad().of(Unit.INSTANCE);
    }

    /**
     * Maps each emitted element.
     */
    default <B> FStream<F, B> map(Function<? super A, ? extends B> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        FStream<F, A> source = this;
        // Skip and Done pass through unchanged, and the mapped stream closes by closing the source
        // at the same position.
        return create(monad(), () -> monad().map(step -> switch (step) {
                    case Emit<F, A> emit -> new Emit<>(
                            Objects.requireNonNull(mapper.apply(emit.value()), "mapper result"),
                            emit.tail().map(mapper));
                    case Skip<F, A> skip -> new Skip<>(skip.tail().map(mapper));
                    case Done<F, A> ignored -> new Done<>();
                }, source.pull()),
                source::close);
    }

    /**
     * Maps each element to a monadic stage without flattening nested streams.
     */
    default <B> FStream<F, B> mapF(Function<? super A, ? extends App<F, B>> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        FStream<F, A> source = this;
        // The mapper's effect is sequenced inside the pull, before its Emit is produced; a null
        // effect fails the pull.
        return create(monad(), () -> monad().flatMap(step -> switch (step) {
                    case Emit<F, A> emit -> monad().map(
                            value -> new Emit<F, B>(
                                    value, emit.tail().mapF(mapper)),
                            Objects.requireNonNull(mapper.apply(emit.value()), "mapper result"));
                    case Skip<F, A> skip -> monad().of(new Skip<>(skip.tail().mapF(mapper)));
                    case Done<F, A> ignored -> monad().of(new Done<>());
                }, source.pull()),
                source::close);
    }

    /**
     * Monadically flattens this stream by replacing each element with another
     * stream and preserving the nested path as explicit {@link Skip} nodes.
     */
    default <B> FStream<F, B> flatMap(Function<? super A, ? extends FStream<F, B>> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        FStream<F, A> source = this;
        return create(monad(), () -> monad().flatMap(step -> switch (step) {
                    // The element becomes a Skip over the inner stream followed by the rest, so
                    // this pull emits nothing; the inner stream's first element comes on a later
                    // pull.
                    case Emit<F, A> emit -> monad().of(new Skip<>(
                            concat(Objects.requireNonNull(mapper.apply(emit.value()), "mapper result"),
                                    emit.tail().flatMap(mapper))));
                    case Skip<F, A> skip -> monad().of(new Skip<>(skip.tail().flatMap(mapper)));
                    case Done<F, A> ignored -> monad().of(new Done<>());
                }, source.pull()),
                source::close);
    }

    /**
     * Sequentially appends {@code second} after {@code first} completes,
     * closing {@code first} when it is observed as done.
     */
    static <F extends K1, A> FStream<F, A> concat(
            FStream<F, A> first,
            FStream<F, A> second
    ) {
        Objects.requireNonNull(first, "first");
        Objects.requireNonNull(second, "second");
        Monad<F, ?> monad = first.monad();
        return create(monad, () -> monad.flatMap(step -> switch (step) {
                    case Emit<F, A> emit -> monad.of(new Emit<>(
                            emit.value(), concat(emit.tail(), second)));
                    case Skip<F, A> skip -> monad.of(new Skip<>(concat(skip.tail(), second)));
                    // first is closed before switching to second; the Skip puts second's first
                    // step on a later pull.
                    case Done<F, A> ignored -> monad.flatMap(
                            closed -> monad.of(new Skip<>(second)),
                            first.close());
                }, first.pull()),
                () -> monad.flatMap(ignored -> second.close(), first.close()));
    }

    /**
     * Monad instance for streams over a fixed outer monad.
     */
    final class Instance<F extends K1> implements Monad<FStream.Mu<F>, Instance.Mu> {
        private final Monad<F, ?> outerMonad;

        /**
         * Marker for the stream-specific monad instance.
         */
        public static final class Mu implements Monad.Mu {
            private Mu() {
            }
        }

        private Instance(Monad<F, ?> outerMonad) {
            this.outerMonad = Objects.requireNonNull(outerMonad, "outerMonad");
        }

        @Override
        public <A> App<FStream.Mu<F>, A> of(A value) {
            // of yields a one-element stream, so flatMap with of keeps the elements unchanged.
            return FStream.emit(outerMonad, value);
        }

        @Override
        public <A, B> App<FStream.Mu<F>, B> flatMap(
                Function<? super A, ? extends App<FStream.Mu<F>, B>> f,
                App<FStream.Mu<F>, A> fa
        ) {
            Objects.requireNonNull(f, "f");
            // A null stream from f fails the pull that reaches its element.
            return FStream.<F, A>unbox(fa).flatMap(value ->
                    FStream.<F, B>unbox(Objects.requireNonNull(f.apply(value), "f result")));
        }
    }
}
