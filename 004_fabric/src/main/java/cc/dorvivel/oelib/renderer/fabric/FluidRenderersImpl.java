package cc.dorvivel.oelib.renderer.fabric;

import cc.dorvivel.oelib.renderer.FluidRef;
import cc.dorvivel.oelib.renderer.FluidRenderAttributes;
import cc.dorvivel.oelib.renderer.spi.IFluidRenderers;

import net.fabricmc.fabric.api.transfer.v1.client.fluid.FluidVariantRendering;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1047;
import net.minecraft.class_1058;
import net.minecraft.class_3611;
import net.minecraft.class_3612;

/**
 * Resolves a fluid reference to its sprite and tint through Fabric's fluid variant rendering, and
 * returns null whenever there is nothing drawable.
 */
public class FluidRenderersImpl implements IFluidRenderers {
    @Override
    public FluidRenderAttributes resolve(FluidRef ref) {
        if (ref == null) return null;
        class_3611 fluid = ref.getFluid();
        // A null fluid and the empty fluid both return null before any variant is built.
        if (fluid == null || fluid == class_3612.field_15906) return null;
        FluidVariant variant = FluidVariant.of(fluid);
        class_1058 sprite = FluidVariantRendering.getSprite(variant);
        // Skip fluids whose sprite resolves to the missing texture
        if (sprite == null || class_1047.method_4539().equals(sprite.method_45851().method_45816())) return null;
        int tint = FluidVariantRendering.getColor(variant);
        return new FluidRenderAttributes(sprite, tint);
    }
}
