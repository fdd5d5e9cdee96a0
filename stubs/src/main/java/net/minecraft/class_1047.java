// Stand-in for Minecraft's MissingTextureAtlasSprite under its intermediary name (no registry serves
// Minecraft).
package net.minecraft;

import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public final class class_1047 {
    private class_1047() {
    }

    public static ResourceLocation method_4539() {
        return MissingTextureAtlasSprite.m_118071_();
    }
}
