// Stand-in for Forge's FluidStack (no registry serves Forge).
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

/** An amount of a fluid. */
public final class FluidStack {
    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }
}
