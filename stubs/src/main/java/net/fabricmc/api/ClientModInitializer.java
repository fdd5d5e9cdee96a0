// Stand-in for the Fabric loader's client entrypoint interface (no registry serves Fabric).
package net.fabricmc.api;

/** Entrypoint run once on the client when the mods are loaded ("client" in fabric.mod.json). */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
