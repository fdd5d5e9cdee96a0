package cc.dorvivel.oelib.renderer.fabric.example;

import cc.dorvivel.oelib.renderer.FluidRef;
import cc.dorvivel.oelib.renderer.FluidRenderAttributes;
import cc.dorvivel.oelib.renderer.FluidRenderers;
import cc.dorvivel.oelib.renderer.spi.IFluidRenderers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Plays the Fabric host for this part, on the stand-ins: shows the renderer the part's
 * META-INF/services names, stitches the block atlas, makes a fluid, asks how to draw it and prints
 * the answer. Args: {@code fluidId stillTexture|- tintHex [blockAtlasSprite...]}; the fluid id
 * {@code minecraft:empty} is the empty fluid.
 */
public final class HostExample {
    public static void main(String[] args) throws IOException {
        String services = "META-INF/services/" + IFluidRenderers.class.getName();
        try (InputStream in = HostExample.class.getClassLoader().getResourceAsStream(services)) {
            System.out.println("fluid renderers: " + new String(in.readAllBytes(), StandardCharsets.UTF_8).strip());
        }
        Minecraft.m_91087_().atlas(InventoryMenu.f_39692_)
                .stitch(Arrays.stream(args, 3, args.length).map(ResourceLocation::new).toList());
        Fluid fluid = new ResourceLocation(args[0]).equals(new ResourceLocation("empty")) ? Fluids.f_76191_
                : new Fluid(args[1].equals("-") ? null : new ResourceLocation(args[1]),
                        Integer.parseUnsignedInt(args[2].replaceFirst("^0[xX]", ""), 16));
        FluidRenderAttributes drawn = FluidRenderers.resolve(FluidRef.of(fluid));
        System.out.println(args[0] + ": " + (drawn == null ? "nothing to draw"
                : drawn.sprite() + String.format(", tint %08X", drawn.tint())));
    }
}
