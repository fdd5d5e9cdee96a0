// Stand-in for Minecraft's SpriteContents under its intermediary name (no registry serves
// Minecraft). It extends the Mojang-named stand-in: both names denote the one runtime class.
package net.minecraft;

import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.resources.ResourceLocation;

public class class_7764 extends SpriteContents {
    public class_7764(ResourceLocation name) {
        super(name);
    }

    public ResourceLocation method_45816() {
        return m_246162_();
    }
}
