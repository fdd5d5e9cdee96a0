// Stand-in for Minecraft's TextureAtlasSprite (Mojang name, Forge's member names; no registry serves
// Minecraft). The intermediary-named class_1058 extends it; atlases make their sprites as class_1058,
// the one runtime class both names denote.
package net.minecraft.client.renderer.texture;

/** A sprite stitched into an atlas. */
public class TextureAtlasSprite {
    private final SpriteContents contents;

    protected TextureAtlasSprite(SpriteContents contents) {
        this.contents = contents;
    }

    public SpriteContents m_245424_() {
        return contents;
    }

    @Override
    public String toString() {
        return "sprite " + contents.m_246162_();
    }
}
