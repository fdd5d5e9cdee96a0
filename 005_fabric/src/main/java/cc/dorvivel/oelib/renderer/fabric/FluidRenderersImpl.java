package cc.dorvivel.oelib.renderer.fabric;

import cc.dorvivel.oelib.renderer.FluidRef;
import cc.dorvivel.oelib.renderer.FluidRenderAttributes;
import cc.dorvivel.oelib.renderer.FluidRenderers;
import cc.dorvivel.oelib.renderer.spi.IFluidRenderers;

@SuppressWarnings("unused")
public final class FluidRenderersImpl implements IFluidRenderers {
    @Override
    public FluidRenderAttributes resolve(FluidRef ref) {
        // Only the ref's fluid is used here; a null ref has nothing to draw.
        return ref == null ? null : FluidRenderers.resolveDefaultAttributes(ref.getFluid());
    }
}
