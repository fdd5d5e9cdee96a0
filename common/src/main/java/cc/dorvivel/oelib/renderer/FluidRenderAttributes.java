package cc.dorvivel.oelib.renderer;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** What a fluid is drawn with: its still sprite and its tint (ARGB, passed on unchanged). */
public record FluidRenderAttributes(TextureAtlasSprite sprite, int tint) {
}
