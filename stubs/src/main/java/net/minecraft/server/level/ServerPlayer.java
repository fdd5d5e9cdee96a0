// Stand-in for Minecraft's server-side player (no registry serves Minecraft): a player connected to
// this process's client.
package net.minecraft.server.level;

public class ServerPlayer {
}
