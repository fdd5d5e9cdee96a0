package cc.dorvivel.oelib.bless.fabric;

import cc.dorvivel.oelib.bless.ShaderEvents;

import net.fabricmc.api.ClientModInitializer;

/** The client entrypoint of oelib_bless: registers the toast shaders. */
public class OELibBlessClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ShaderEvents.register();
    }
}
