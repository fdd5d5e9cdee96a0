package com.brivevan.example;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.Validated;
import com.brivevan.hkt.business.concurrent.VQueue;
import com.brivevan.hkt.business.control.ValidationPath;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.business.stream.VStream;
import com.brivevan.hkt.business.stream.VStreamState;
import com.brivevan.optics.OpticBatch;
import com.brivevan.optics.internal.RecordLensOptic;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Runs a few of the library's jobs on the words given on the command line, e.g.
 * {@code 4 nine x 15 23}: a validation of the first three, a task pipeline, a running total over a
 * stream, a bounded queue and an optic batch over a record.
 */
public final class Example {
    /** The record the optic batch updates. */
    public record Tally(String label, int count, long total) {
    }

    private static final String NUMBER = "-?\\d{1,9}";

    private Example() {
    }

    public static void main(String[] args) throws Throwable {
        if (args.length < 3) {
            System.err.println("usage: Example WORD WORD WORD [WORD...]   (numbers and other words)");
            System.exit(2);
        }
        // Accumulating validation: every invalid word among the first three is reported, left first.
        ValidationPath<List<String>, Long> checked = number(args[0]).zipWith3Accum(
                number(args[1]), number(args[2]), (a, b, c) -> (long) a + b + c);
        Validated<List<String>, Long> first = checked.run();
        System.out.println("validation of " + List.of(args).subList(0, 3) + ": "
                + (first.isValid() ? "sum " + first.value() : "errors " + first.error()));

        List<Integer> numbers = Stream.of(args).filter(word -> word.matches(NUMBER)).map(Integer::valueOf).toList();
        // A task pipeline; nothing runs until execute, and the finalizer runs either way.
        VTask<String> pipeline = VTask.delay(() -> numbers)
                .map(list -> list.stream().mapToLong(Integer::longValue).sum())
                .flatMap(sum -> numbers.isEmpty()
                        ? VTask.pure("no numbers")
                        : VTask.pure("sum " + sum + ", mean " + (double) sum / numbers.size()))
                .guarantee(VTask.delay(() -> {
                    System.out.println("task finalizer ran");
                    return Unit.INSTANCE;
                }));
        System.out.println("task over " + numbers + ": " + pipeline.execute());

        // A stream with a running total threaded through it.
        VStream<StateResult<Long, String>> running = VStreamState.mapAccumulate(
                fromList(numbers, 0), 0L, (total, n) -> new StateResult<>(total + n, n + "->" + (total + n)));
        System.out.println("running totals: " + drain(running).stream().map(StateResult::value).toList());

        // A bounded queue refuses tryOffer once it is full.
        VQueue<String> queue = VQueue.<String>bounded(3).execute();
        List<Boolean> accepted = new ArrayList<>();
        for (String word : args) {
            accepted.add(queue.tryOffer(word).execute());
        }
        System.out.println("queue of capacity " + queue.capacity() + " accepted " + accepted
                + ", drained " + queue.takeUpTo(args.length).execute() + ", empty " + queue.isEmpty().execute());

        // An optic batch over a record: three record-lens steps applied in order.
        OpticBatch<Tally> batch = OpticBatch.<Tally>empty()
                .modify(RecordLensOptic.of(Tally::count), count -> count + numbers.size())
                .modify(RecordLensOptic.of(Tally::total), total -> total + numbers.stream().mapToLong(n -> n).sum())
                .set(RecordLensOptic.of(Tally::label), "numbers seen");
        Tally before = new Tally("nothing yet", 0, 0);
        System.out.println("optic batch: " + before + " -> " + batch.apply(before));
    }

    private static ValidationPath<List<String>, Integer> number(String word) {
        Validated<List<String>, Integer> value = word.matches(NUMBER)
                ? Validated.valid(Integer.valueOf(word))
                : Validated.invalid(List.of(word + " is not a number"));
        return new ValidationPath<>(value, (left, right) -> Stream.concat(left.stream(), right.stream()).toList());
    }

    private static <A> VStream<A> fromList(List<A> values, int at) {
        return () -> VTask.delay(() -> at < values.size()
                ? new VStream.Emit<A>(values.get(at), fromList(values, at + 1))
                : new VStream.Done<A>());
    }

    private static <A> List<A> drain(VStream<A> stream) throws Throwable {
        List<A> out = new ArrayList<>();
        for (VStream<A> at = stream; ; ) {
            switch (at.pull().execute()) {
                case VStream.Emit<A> emit -> {
                    out.add(emit.value());
                    at = emit.tail();
                }
                case VStream.Skip<A> skip -> at = skip.tail();
                case VStream.Done<A> done -> {
                    at.close().execute();
                    return out;
                }
            }
        }
    }
}
