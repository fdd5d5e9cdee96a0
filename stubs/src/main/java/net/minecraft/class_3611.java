// Stand-in for Minecraft's Fluid under its intermediary name (no registry serves Minecraft).
// The Mojang-named Fluid extends it: both names denote the one runtime class.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

/** A fluid, holding the host's look of it: its still texture (null when none) and its tint. */
public class class_3611 {
    private final ResourceLocation stillTexture;
    private final int tintColor;

    protected class_3611(ResourceLocation stillTexture, int tintColor) {
        this.stillTexture = stillTexture;
        this.tintColor = tintColor;
    }

    public ResourceLocation getStillTexture() {
        return stillTexture;
    }

    public int getTintColor() {
        return tintColor;
    }
}
