package cc.dorvivel.oelib.platform;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/** What oelib asks of the running game: the current server and the loaded mods. */
public final class Platform {
    private static volatile MinecraftServer currentServer;

    private Platform() {
    }

    /** The running server, or null when none runs. */
    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Set by the loader entry when a server starts, and to null when it stops. */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }

    /** Whether the loader loaded the mod {@code modId}. */
    public static boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }
}
