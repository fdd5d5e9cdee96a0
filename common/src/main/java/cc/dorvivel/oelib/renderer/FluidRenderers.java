package cc.dorvivel.oelib.renderer;

import cc.dorvivel.oelib.renderer.spi.IFluidRenderers;

import java.util.ServiceLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/** Resolves fluids for drawing through the loader's {@link IFluidRenderers}. */
public final class FluidRenderers {
    private FluidRenderers() {
    }

    /** The loader's implementation, found once through {@code META-INF/services}. */
    private static final class Loaded {
        static final IFluidRenderers IMPL = ServiceLoader.load(IFluidRenderers.class, FluidRenderers.class.getClassLoader())
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("no " + IFluidRenderers.class.getName() + " service"));
    }

    static IFluidRenderers implementation() {
        return Loaded.IMPL;
    }

    /** The sprite and tint of the referenced fluid, or null when there is nothing to draw. */
    public static FluidRenderAttributes resolve(FluidRef ref) {
        return Loaded.IMPL.resolve(ref);
    }

    /**
     * The vanilla way: the block atlas's sprite for the fluid's still texture, and the fluid's tint;
     * null for no fluid, the empty fluid, no still texture or a texture the atlas lacks.
     */
    public static FluidRenderAttributes resolveDefaultAttributes(Fluid fluid) {
        if (fluid == null || fluid == Fluids.f_76191_) return null;
        ResourceLocation still = fluid.getStillTexture();
        if (still == null) return null;
        TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(still);
        if (sprite == null || MissingTextureAtlasSprite.m_118071_().equals(sprite.m_245424_().m_246162_())) return null;
        return new FluidRenderAttributes(sprite, fluid.getTintColor());
    }
}
