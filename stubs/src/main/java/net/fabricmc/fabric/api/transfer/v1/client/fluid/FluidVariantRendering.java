// Stand-in for Fabric API's FluidVariantRendering (no registry serves Fabric API).
package net.fabricmc.fabric.api.transfer.v1.client.fluid;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1058;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;

/** How a fluid variant is drawn, from its fluid's still texture and tint and the block atlas. */
public final class FluidVariantRendering {
    private FluidVariantRendering() {
    }

    /** The block atlas's sprite for the fluid's still texture; null when the fluid has none. */
    public static class_1058 getSprite(FluidVariant variant) {
        ResourceLocation still = variant.getFluid().getStillTexture();
        // the block atlas is one host object whose sprites are class_1058s
        return still == null ? null : (class_1058) Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(still);
    }

    public static int getColor(FluidVariant variant) {
        return variant.getFluid().getTintColor();
    }
}
