/*
 * Merges two VStreams by pulling one step from the first source, then rebuilding the stream with
 * the two sources swapped. Both Emit and Skip put the pulled source's tail in second place, so the
 * sources take turns step by step. When the first source reports Done, it is closed and a Skip
 * carries on with only the second source. close shuts down both sources.
 */
package com.brivevan.hkt.business.stream.internal;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.business.stream.VStream;

/// 交错两个虚拟流的元素。
///
/// 每次从当前第一源拉取一步，然后切换到第二源；第一源完成后继续拉取第二源。
public final class InterleaveStream<A> implements VStream<A> {

    private final VStream<A> first;
    private final VStream<A> second;

    public InterleaveStream(VStream<A> first, VStream<A> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public VTask<Step<A>> pull() {
        return first.pull().flatMap(step -> switch (step) {
            // The swap sets the order. For example, [a1,a2] interleaved with [b1] emits a1, then
            // b1, then a2.
            case Emit<A> emit -> VTask.pure(new Emit<A>(emit.value(), new InterleaveStream<>(second, emit.tail())));
            case Skip<A> skip -> VTask.pure(new Skip<A>(new InterleaveStream<>(second, skip.tail())));
            // Once first is done, it is closed and only second remains. Skip hands it over without
            // emitting a value.
            case Done<A> ignored -> first.close().map(closed -> new Skip<A>(second));
        });
    }

    @Override
    public VTask<Unit> close() {
        return first.close().guarantee(second.close());
    }
}
