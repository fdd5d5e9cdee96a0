/*
 * Turns a FluidRef into the sprite and tint color needed to draw that fluid. It gets the still
 * texture from Forge's client fluid extensions and loads it from the block atlas. Each failed step
 * returns null, so callers must treat null as "cannot render".
 */
package cc.dorvivel.oelib.renderer.forge;

import cc.dorvivel.oelib.renderer.FluidRef;
import cc.dorvivel.oelib.renderer.FluidRenderAttributes;
import cc.dorvivel.oelib.renderer.spi.IFluidRenderers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

public final class FluidRenderersImpl implements IFluidRenderers {
    @Override
    public FluidRenderAttributes resolve(FluidRef ref) {
        if (ref == null) return null;

        Fluid fluid = ref.getFluid();
        // A null fluid, or the one Fluids constant checked here, yields no attributes.
        if (fluid == null || fluid == Fluids.f_76191_) return null;

        IClientFluidTypeExtensions props = IClientFluidTypeExtensions.of(fluid);
        // The texture and tint queries below take a FluidStack rather than a bare Fluid, so a
        // stack is built for them.
        FluidStack stack = new FluidStack(fluid, 1000);

        ResourceLocation stillTex = props.getStillTexture(stack);
        if (stillTex == null) return null;

        TextureAtlasSprite sprite = Minecraft.m_91087_()
                .m_91258_(InventoryMenu.f_39692_)
                .apply(stillTex);

        if (sprite == null) return null;

        // The still texture did not resolve to a real sprite in the block atlas
        if (MissingTextureAtlasSprite.m_118071_().equals(sprite.m_245424_().m_246162_())) return null;

        // The tint is passed through unchanged alongside the sprite.
        int color = props.getTintColor(stack);
        return new FluidRenderAttributes(sprite, color);
    }
}
