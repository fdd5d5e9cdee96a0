// Stand-in for Minecraft's client (Mojang name, Forge's member names; no registry serves Minecraft).
package net.minecraft.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

/** The running client, holding the texture atlases by location. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Map<ResourceLocation, TextureAtlas> atlases = new ConcurrentHashMap<>();

    private Minecraft() {
    }

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** The sprite lookup of the atlas at {@code location}. */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation location) {
        return atlas(location)::getSprite;
    }

    /** Host side: the atlas at {@code location}, empty until stitched. */
    public TextureAtlas atlas(ResourceLocation location) {
        return atlases.computeIfAbsent(location, l -> new TextureAtlas());
    }
}
