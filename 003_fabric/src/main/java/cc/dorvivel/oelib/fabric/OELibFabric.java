/*
 * Hooks oelib into the server lifecycle. Starting records the server and reloads every data
 * manager, and stopping clears the server. A successful data pack reload reloads again, and each
 * joining player receives every manager's data.
 */
package cc.dorvivel.oelib.fabric;

import cc.dorvivel.oelib.data.fabric.DataManager;
import cc.dorvivel.oelib.platform.Platform;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

/** The oelib entry on Fabric: tracks the running server, loads the data managers and syncs them to joining players. */
public final class OELibFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            Platform.setCurrentServer(server);
            DataManager.reloadAll(server.getResourceManager());
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> Platform.setCurrentServer(null));
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, success) -> {
            // On a failed reload the data loaded before stays in place.
            if (success) DataManager.reloadAll(server.getResourceManager());
        });
        // One payload per registered type goes out on DataManager.SYNC_CHANNEL.
        ServerPlayConnectionEvents.JOIN.register((player, server) -> DataManager.syncAllToPlayer(player));
    }
}
