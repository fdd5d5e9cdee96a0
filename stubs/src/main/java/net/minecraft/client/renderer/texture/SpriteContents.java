// Stand-in for Minecraft's SpriteContents (Mojang name, Forge's member names; no registry serves
// Minecraft). The intermediary-named class_7764 extends it: both names denote the one runtime class.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** The contents of a sprite, known by the texture name it was stitched from. */
public class SpriteContents {
    private final ResourceLocation name;

    protected SpriteContents(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation m_246162_() {
        return name;
    }
}
