// Stand-in for Minecraft's TextureAtlasSprite under its intermediary name (no registry serves
// Minecraft). It extends the Mojang-named stand-in: both names denote the one runtime class.
package net.minecraft;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class class_1058 extends TextureAtlasSprite {
    public class_1058(class_7764 contents) {
        super(contents);
    }

    public class_7764 method_45851() {
        return (class_7764) m_245424_();
    }
}
