package cc.dorvivel.oelib.renderer;

import net.minecraft.world.level.material.Fluid;

/** A reference to a fluid to draw; the fluid may be null. */
public final class FluidRef {
    private final Fluid fluid;

    private FluidRef(Fluid fluid) {
        this.fluid = fluid;
    }

    public static FluidRef of(Fluid fluid) {
        return new FluidRef(fluid);
    }

    public Fluid getFluid() {
        return fluid;
    }
}
