// Stand-in for Fabric API's client play networking (no registry serves Fabric).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler> RECEIVERS = new ConcurrentHashMap<>();

    private ClientPlayNetworking() {
    }

    /** Handles every packet the server sends on {@code channel}; false when it already had a receiver. */
    public static boolean registerGlobalReceiver(Identifier channel, PlayPayloadHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /** The client end of the stand-in connection: a packet arriving on {@code channel}; dropped when nothing receives it. */
    public static void deliver(Identifier channel, String payload) {
        PlayPayloadHandler handler = RECEIVERS.get(channel);
        if (handler != null) handler.receive(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler {
        void receive(String payload);
    }
}
