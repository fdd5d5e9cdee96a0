// Stand-in for Minecraft's Fluid (Mojang name; no registry serves Minecraft).
package net.minecraft.world.level.material;

import net.minecraft.class_3611;
import net.minecraft.resources.ResourceLocation;

/** A fluid; the host makes one with its still texture (null when none) and tint. */
public class Fluid extends class_3611 {
    public Fluid(ResourceLocation stillTexture, int tintColor) {
        super(stillTexture, tintColor);
    }
}
