// Stand-in for Forge's IClientFluidTypeExtensions (no registry serves Forge).
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

/** A fluid's client render properties. */
public interface IClientFluidTypeExtensions {
    /** The properties of {@code fluid}: its stack's still texture (null when none) and tint. */
    static IClientFluidTypeExtensions of(Fluid fluid) {
        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture(FluidStack stack) {
                return stack.getFluid().getStillTexture();
            }

            @Override
            public int getTintColor(FluidStack stack) {
                return stack.getFluid().getTintColor();
            }
        };
    }

    ResourceLocation getStillTexture(FluidStack stack);

    int getTintColor(FluidStack stack);
}
