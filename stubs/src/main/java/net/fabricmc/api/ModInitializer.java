// Stand-in for the Fabric loader's main entrypoint interface (no registry serves Fabric).
package net.fabricmc.api;

/** Entrypoint run once on every side when the mods are loaded ("main" in fabric.mod.json). */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
