// Stand-in for Fabric API's server lifecycle events (no registry serves Fabric).
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;

/** Events the host fires as a server starts, reloads its data packs and stops. */
public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {
    }

    /** Fired as the server starts, with its data packs in place. */
    public static final Event<ServerStarting> SERVER_STARTING = EventFactory.createArrayBacked(ServerStarting.class,
            listeners -> server -> {
                for (ServerStarting l : listeners) l.onServerStarting(server);
            });

    /** Fired once the server has stopped. */
    public static final Event<ServerStopped> SERVER_STOPPED = EventFactory.createArrayBacked(ServerStopped.class,
            listeners -> server -> {
                for (ServerStopped l : listeners) l.onServerStopped(server);
            });

    /** Fired after the server reloaded its data packs; {@code success} is false when the reload failed. */
    public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = EventFactory.createArrayBacked(EndDataPackReload.class,
            listeners -> (server, success) -> {
                for (EndDataPackReload l : listeners) l.endDataPackReload(server, success);
            });

    @FunctionalInterface
    public interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }

    @FunctionalInterface
    public interface EndDataPackReload {
        void endDataPackReload(MinecraftServer server, boolean success);
    }
}
