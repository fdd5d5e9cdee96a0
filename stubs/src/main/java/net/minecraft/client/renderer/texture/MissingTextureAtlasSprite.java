// Stand-in for Minecraft's MissingTextureAtlasSprite (Mojang name, Forge's member names; no registry
// serves Minecraft).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public final class MissingTextureAtlasSprite {
    private static final ResourceLocation LOCATION = new ResourceLocation("missingno");

    private MissingTextureAtlasSprite() {
    }

    /** The name of the sprite an atlas gives for a texture it does not hold. */
    public static ResourceLocation m_118071_() {
        return LOCATION;
    }
}
