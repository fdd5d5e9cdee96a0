package cc.dorvivel.oelib.fabric;

import cc.dorvivel.oelib.data.fabric.DataManager;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/** The oelib client entry on Fabric: applies the data the server syncs. */
public final class OELibFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(DataManager.SYNC_CHANNEL, DataManager::receiveSync);
    }
}
