// Stand-in for Fabric API's play connection events (no registry serves Fabric).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayConnectionEvents {
    private ServerPlayConnectionEvents() {
    }

    /** Fired when a joining player is ready to receive packets. */
    public static final Event<Join> JOIN = EventFactory.createArrayBacked(Join.class,
            listeners -> (player, server) -> {
                for (Join l : listeners) l.onPlayReady(player, server);
            });

    @FunctionalInterface
    public interface Join {
        void onPlayReady(ServerPlayer player, MinecraftServer server);
    }
}
