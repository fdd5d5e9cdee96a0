/*
 * Implements VQueue as one ArrayDeque guarded by a single ReentrantLock, with separate conditions
 * for waiting takers, waiting offerers and callers waiting on shutdown. Every operation except
 * capacity() comes back as a VTask whose body takes the lock interruptibly, so an interrupt while
 * waiting for the lock ends that task with InterruptedException. The Strategy changes only what
 * offer and tryOffer do when the deque holds capacity elements: wait, refuse the new value, or
 * evict the oldest. After shutdown the deque is empty, and offer, tryOffer, take, poll and
 * takeUpTo throw VQueueShutdownException.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.Maybe;
import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.effect.VTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

final class DefaultVQueue<A> implements VQueue<A> {
    /**
     * The factory used fixes this at construction; UNBOUNDED matches no full-queue branch, so its
     * offers always append.
     */
    private enum Strategy {BOUNDED, UNBOUNDED, DROPPING, SLIDING}

    /**
     * For UNBOUNDED this is Integer.MAX_VALUE and is only reported by capacity(); the full-queue
     * checks never test it for that strategy.
     */
    private final int capacity;
    private final Strategy strategy;
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition notEmpty = lock.newCondition();
    private final Condition notFull = lock.newCondition();
    /**
     * Signalled only by shutdown, for callers blocked in awaitShutdown.
     */
    private final Condition shutDown = lock.newCondition();
    private final Deque<A> values = new ArrayDeque<>();

    /**
     * Read and written only under lock; once set it never goes back to false.
     */
    private boolean shutdown;

    private DefaultVQueue(int capacity, Strategy strategy) {
        this.capacity = capacity;
        this.strategy = strategy;
    }

    static <A> VQueue<A> bounded(int capacity) {
        return new DefaultVQueue<>(requireCapacity(capacity), Strategy.BOUNDED);
    }

    static <A> VQueue<A> unbounded() {
        return new DefaultVQueue<>(Integer.MAX_VALUE, Strategy.UNBOUNDED);
    }

    static <A> VQueue<A> dropping(int capacity) {
        return new DefaultVQueue<>(requireCapacity(capacity), Strategy.DROPPING);
    }

    static <A> VQueue<A> sliding(int capacity) {
        return new DefaultVQueue<>(requireCapacity(capacity), Strategy.SLIDING);
    }

    @Override
    public VTask<Boolean> offer(A value) {
        // Checked eagerly, before any task exists; banning nulls also lets poll treat a null from
        // pollFirst as an empty queue.
        Objects.requireNonNull(value, "value");
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                ensureRunning();
                // BOUNDED blocks while full; the loop checks again after every wake-up, covering
                // spurious wake-ups and another offerer taking the freed slot first.
                if (strategy == Strategy.BOUNDED) {
                    while (values.size() == capacity && !shutdown) notFull.await();
                    // A shutdown during the wait wakes this offerer, and this check makes it fail
                    // instead of adding to the cleared queue.
                    ensureRunning();
                } else if (strategy == Strategy.DROPPING && values.size() == capacity) {
                    return false;
                } else if (strategy == Strategy.SLIDING && values.size() == capacity) {
                    // SLIDING evicts the oldest value; e.g. capacity 2 holding [a, b] becomes [b,
                    // c] after offering c, and the offer still returns true.
                    values.removeFirst();
                }
                values.addLast(value);
                // Wakes one waiting taker; one value was added, so one wake-up is enough.
                notEmpty.signal();
                return true;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Boolean> tryOffer(A value) {
        Objects.requireNonNull(value, "value");
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                ensureRunning();
                // Unlike offer, a full BOUNDED queue returns false at once here instead of
                // waiting.
                if ((strategy == Strategy.BOUNDED || strategy == Strategy.DROPPING)
                        && values.size() == capacity) return false;
                if (strategy == Strategy.SLIDING && values.size() == capacity) values.removeFirst();
                values.addLast(value);
                notEmpty.signal();
                return true;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<A> take() {
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                ensureRunning();
                while (values.isEmpty() && !shutdown) notEmpty.await();
                ensureRunning();
                var value = values.removeFirst();
                // One slot was freed, so one blocked BOUNDED offerer is woken.
                notFull.signal();
                return value;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Maybe<A>> poll() {
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                ensureRunning();
                var value = values.pollFirst();
                // An empty queue gives none without signalling, because no slot was freed.
                if (value == null) return Maybe.<A>none();
                notFull.signal();
                return Maybe.some(value);
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<List<A>> takeUpTo(int max) {
        // Checked when the task is built, not when it runs; a max of 0 yields an empty list.
        if (max < 0) throw new IllegalArgumentException("max must be non-negative");
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                ensureRunning();
                // Takes only what is present, without waiting; e.g. max 5 with 3 queued returns
                // those 3 in FIFO order.
                var count = Math.min(max, values.size());
                var result = new ArrayList<A>(count);
                for (int i = 0; i < count; i++) result.add(values.removeFirst());
                // Uses signalAll because several slots may have been freed, and each can admit a
                // different blocked offerer.
                if (count > 0) notFull.signalAll();
                return Collections.unmodifiableList(result);
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Integer> size() {
        // Does not check shutdown, so after shutdown this reports 0.
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                return values.size();
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public int capacity() {
        return capacity;
    }

    @Override
    public VTask<Unit> shutdown() {
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                // Only the first call changes state; later calls just return Unit.
                if (!shutdown) {
                    shutdown = true;
                    // Queued values are discarded, not delivered, and then every kind of waiter is
                    // woken to see the flag.
                    values.clear();
                    notEmpty.signalAll();
                    notFull.signalAll();
                    shutDown.signalAll();
                }
                return Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Boolean> isShutdown() {
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                return shutdown;
            } finally {
                lock.unlock();
            }
        });
    }

    @Override
    public VTask<Unit> awaitShutdown() {
        return VTask.delay(() -> {
            lock.lockInterruptibly();
            try {
                while (!shutdown) shutDown.await();
                return Unit.INSTANCE;
            } finally {
                lock.unlock();
            }
        });
    }

    private void ensureRunning() {
        if (shutdown) throw new VQueueShutdownException();
    }

    private static int requireCapacity(int capacity) {
        // The factories that take a capacity reject zero and negative values here, before any
        // queue is built.
        if (capacity <= 0) throw new IllegalArgumentException("capacity must be positive");
        return capacity;
    }
}
