// Stand-in for Fabric API's server play networking (no registry serves Fabric).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /**
     * Sends {@code payload} on {@code channel} to the player's client. Every player of the stand-in
     * is connected to the client of this process.
     */
    public static void send(ServerPlayer player, Identifier channel, String payload) {
        ClientPlayNetworking.deliver(channel, payload);
    }
}
