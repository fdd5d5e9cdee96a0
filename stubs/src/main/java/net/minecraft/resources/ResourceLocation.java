// Stand-in for Minecraft's ResourceLocation (Mojang name; no registry serves Minecraft).
package net.minecraft.resources;

import java.util.Objects;

/** A namespaced id, {@code namespace:path}; the namespace defaults to {@code minecraft}. */
public final class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = id.substring(colon + 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
