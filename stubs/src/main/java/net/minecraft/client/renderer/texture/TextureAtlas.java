// Stand-in for Minecraft's TextureAtlas (Mojang name; no registry serves Minecraft).
package net.minecraft.client.renderer.texture;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.class_1058;
import net.minecraft.class_7764;
import net.minecraft.resources.ResourceLocation;

/** An atlas of sprites by texture name; a name it does not hold gives the missing sprite. */
public final class TextureAtlas {
    private final TextureAtlasSprite missing = new class_1058(new class_7764(MissingTextureAtlasSprite.m_118071_()));
    private volatile Map<ResourceLocation, TextureAtlasSprite> sprites = Map.of();

    /** Host side: stitches the atlas anew from these texture names, as a resource reload does. */
    public void stitch(Collection<ResourceLocation> names) {
        sprites = names.stream().distinct()
                .collect(Collectors.toUnmodifiableMap(Function.identity(), n -> new class_1058(new class_7764(n))));
    }

    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.getOrDefault(name, missing);
    }
}
