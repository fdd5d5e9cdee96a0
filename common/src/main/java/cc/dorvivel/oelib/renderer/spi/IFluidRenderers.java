package cc.dorvivel.oelib.renderer.spi;

import cc.dorvivel.oelib.renderer.FluidRef;
import cc.dorvivel.oelib.renderer.FluidRenderAttributes;

/**
 * The loader's way of resolving fluids for drawing; each loader part implements it and lists the
 * implementation in {@code META-INF/services/cc.dorvivel.oelib.renderer.spi.IFluidRenderers}.
 */
public interface IFluidRenderers {
    /** The sprite and tint of the referenced fluid, or null when there is nothing to draw. */
    FluidRenderAttributes resolve(FluidRef ref);
}
