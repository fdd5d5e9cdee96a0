// Stand-in for Fabric API's event type (no registry serves Fabric).
package net.fabricmc.fabric.api.event;

import net.minecraft.resources.Identifier;

/**
 * An event: listeners of type {@code T}, grouped in phases, all called through {@link #invoker()}.
 * Listeners registered without a phase belong to {@link #DEFAULT_PHASE}.
 */
public abstract class Event<T> {
    public static final Identifier DEFAULT_PHASE = Identifier.of("fabric", "default");

    /** Calls every listener; replaced whenever the listeners or the phase order change. */
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);

    public abstract void register(Identifier phase, T listener);

    /** Makes listeners of phase {@code first} run before those of phase {@code second}. */
    public abstract void addPhaseOrdering(Identifier first, Identifier second);
}
