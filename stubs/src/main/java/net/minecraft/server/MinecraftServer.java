// Stand-in for Minecraft's server (no registry serves Minecraft): only its data pack resources.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Objects;

import net.minecraft.server.packs.resources.ResourceManager;

/** A server whose data packs are the folders inside {@code datapacks}. */
public class MinecraftServer {
    private final ResourceManager resourceManager;

    public MinecraftServer(Path datapacks) {
        this.resourceManager = new ResourceManager(Objects.requireNonNull(datapacks, "datapacks"));
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }
}
