/*
 * Starts tasks as fibers inside a scope and ends them all when the scope closes. supervise
 * registers each fiber in the fibers map under a fresh token, and the fiber removes its own entry
 * when it terminates. shutdown marks the scope closed, copies the live fibers, optionally
 * interrupts them and waits for each, after which supervise fails.
 */
package com.brivevan.hkt.business.concurrent;

import com.brivevan.hkt.Unit;
import com.brivevan.hkt.business.effect.Resource;
import com.brivevan.hkt.business.effect.VTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Supervisor {
    /**
     * Also serves as the lock guarding both the map and the closed flag.
     */
    private final Map<Object, VTaskFiber<?>> fibers = new HashMap<>();
    private boolean closed;

    private Supervisor() {
    }

    public static Resource<Supervisor> resource(final ShutdownMode shutdownMode) {
        Objects.requireNonNull(shutdownMode, "shutdownMode");
        return Resource.allocate(VTask.delay(() -> {
            final Supervisor supervisor = new Supervisor();
            // The second argument shuts down in the chosen mode, while the third always shuts down
            // in CANCEL mode.
            return new Resource.Allocation<>(
                    supervisor,
                    supervisor.shutdown(shutdownMode),
                    supervisor.shutdown(ShutdownMode.CANCEL)
            );
        }));
    }

    public static Resource<Supervisor> resource() {
        return resource(ShutdownMode.CANCEL);
    }

    public <A> VTask<Fiber<VTask.Mu, Throwable, A>> supervise(final VTask<A> task) {
        Objects.requireNonNull(task, "task");
        return VTask.delay(() -> {
            final VTaskFiber<A> fiber;
            // The fiber's removal callback locks fibers too, so even a task that ends at once
            // cannot remove its token before put runs. Checking closed under the same lock keeps
            // any fiber from being added after shutdown has taken its snapshot.
            synchronized (fibers) {
                if (closed) {
                    throw new IllegalStateException("supervisor scope is closed");
                }
                final Object token = new Object();
                fiber = VTaskFiber.start(task, () -> {
                    synchronized (fibers) {
                        fibers.remove(token);
                    }
                });
                fibers.put(token, fiber);
            }
            return fiber;
        });
    }

    private VTask<Unit> shutdown(final ShutdownMode mode) {
        return VTask.delay(() -> {
            final List<VTaskFiber<?>> snapshot;
            // Cancelling and waiting happen outside this lock, because each terminating fiber
            // needs the lock to remove itself.
            synchronized (fibers) {
                closed = true;
                snapshot = new ArrayList<>(fibers.values());
            }
            if (mode == ShutdownMode.CANCEL) {
                snapshot.forEach(VTaskFiber::requestCancellation);
            }
            InterruptedException interruption = null;
            for (final VTaskFiber<?> fiber : snapshot) {
                boolean terminated = false;
                // An interrupt does not stop the wait: the first InterruptedException is kept and
                // the join is retried, so every fiber has terminated before the flag is restored
                // and the exception rethrown.
                while (!terminated) {
                    try {
                        fiber.awaitTermination();
                        terminated = true;
                    } catch (InterruptedException interrupted) {
                        if (interruption == null) {
                            interruption = interrupted;
                        }
                    }
                }
            }
            if (interruption != null) {
                Thread.currentThread().interrupt();
                throw interruption;
            }
            return Unit.INSTANCE;
        });
    }

    public enum ShutdownMode {
        CANCEL,
        AWAIT
    }
}
