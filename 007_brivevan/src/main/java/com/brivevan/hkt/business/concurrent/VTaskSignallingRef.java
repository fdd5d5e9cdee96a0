/*
 * Keeps one non-null value under a ReentrantLock and lets streams wait for its changes. Every
 * write goes through publish, which bumps a version number and wakes all waiters. A discrete
 * stream's Subscription remembers the last version it emitted and waits until the version moves,
 * while a continuous stream re-reads the value on each pull. Lock waits are interruptible.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.data.StateResult;
import com.brivevan.hkt.business.effect.VTask;
import com.brivevan.hkt.business.stream.FStream;

import java.util.Objects;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;
import java.util.function.UnaryOperator;

public final class VTaskSignallingRef<A> implements SignallingRef<VTask.Mu, A> {
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition changed = lock.newCondition();
    private A value;
    /**
     * Counts publishes, not distinct values: set(5) when the value is already 5 still moves the
     * version on, so discrete streams emit 5 again.
     */
    private long version;

    public VTaskSignallingRef(final A initialValue) {
        value = Objects.requireNonNull(initialValue, "initialValue");
    }

    @Override
    public VTask<A> get() {
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                return value;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Unit> set(final A replacement) {
        Objects.requireNonNull(replacement, "replacement");
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                publish(replacement);
                return Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Unit> update(final UnaryOperator<A> mapper) {
        Objects.requireNonNull(mapper, "mapper");
        // The mapper runs inside modify under the lock, so its null check happens there too.
        return modify(current -> new StateResult<>(
                Objects.requireNonNull(mapper.apply(current), "mapper result"),
                Unit.INSTANCE
        ));
    }

    @Override
    public <B> VTask<B> modify(final Function<? super A, StateResult<A, B>> modifier) {
        Objects.requireNonNull(modifier, "modifier");
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                // The modifier runs while the lock is held, so it is atomic against other writes
                // but blocks every other operation on this ref until it returns. All null checks
                // come before publish, so a failing modifier leaves value and version untouched.
                final StateResult<A, B> result =
                        Objects.requireNonNull(modifier.apply(value), "modifier result");
                final A replacement =
                        Objects.requireNonNull(result.state(), "modifier state");
                final B computed =
                        Objects.requireNonNull(result.value(), "modifier value");
                publish(replacement);
                return computed;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Boolean> compareAndSet(final A expected, final A replacement) {
        Objects.requireNonNull(expected, "expected");
        Objects.requireNonNull(replacement, "replacement");
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                // Compares with equals, not identity: with value "a", compareAndSet("a", "b")
                // returns true and publishes, and a following compareAndSet("a", "c") returns
                // false without publishing.
                if (!Objects.equals(value, expected)) {
                    return false;
                }
                publish(replacement);
                return true;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public FStream<VTask.Mu, A> discrete() {
        // Each call gets a fresh Subscription, so separate streams keep separate cursors.
        return discreteSubscription(new Subscription());
    }

    @Override
    public FStream<VTask.Mu, A> continuous() {
        return FStream.create(
                VTask.monad(),
                () -> get().map(current -> new FStream.Emit<>(current, continuous()))
        );
    }

    private FStream<VTask.Mu, A> discreteSubscription(final Subscription subscription) {
        return FStream.create(
                VTask.monad(),
                () -> VTask.delay(() -> {
                    lock.lockInterruptibly();
                    try {
                        if (!subscription.active) {
                            return new FStream.Done<>();
                        }
                        // The first pull emits the current value at once without waiting, and
                        // records its version.
                        if (!subscription.initialized) {
                            subscription.initialized = true;
                            subscription.observedVersion = version;
                            return new FStream.Emit<>(value, discreteSubscription(subscription));
                        }
                        // await releases the lock while waiting, and the loop re-checks after each
                        // wakeup, stopping once the subscription is closed. Publishes between
                        // pulls collapse: with observedVersion 3 and two sets bringing version to
                        // 5, the next pull emits only the value at version 5.
                        while (version == subscription.observedVersion && subscription.active) {
                            changed.await();
                        }
                        if (!subscription.active) {
                            return new FStream.Done<>();
                        }
                        subscription.observedVersion = version;
                        return new FStream.Emit<>(value, discreteSubscription(subscription));
                    } finally {
                        lock.unlock();
                    }
                }),
                () -> VTask.<Unit>delay(() -> {
                    lock.lockInterruptibly();
                    try {
                        // Closing marks the subscription inactive and wakes the waiters, so a pull
                        // blocked in await ends with Done; a second close does nothing.
                        if (subscription.active) {
                            subscription.active = false;
                            changed.signalAll();
                        }
                        return Unit.INSTANCE;
                    } finally {
                        lock.unlock();
                    }
                })
        );
    }

    /**
     * Callers must hold the lock, since signalAll on a Condition requires it.
     */
    private void publish(final A replacement) {
        value = replacement;
        version++;
        changed.signalAll();
    }

    /**
     * The fields are plain rather than volatile, because they are only read and written with the
     * lock held.
     */
    private static final class Subscription {
        private long observedVersion;
        private boolean initialized;
        private boolean active = true;
    }
}
