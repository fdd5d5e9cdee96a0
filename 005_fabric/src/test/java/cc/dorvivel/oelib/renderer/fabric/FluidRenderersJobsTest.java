/*
 * Checks that FluidRenderers.resolve turns a fluid with a stitched still texture into that sprite
 * plus the fluid's own tint, and gives null whenever there is nothing to draw.
 */
package cc.dorvivel.oelib.renderer.fabric;

import static org.junit.jupiter.api.Assertions.*;

import cc.dorvivel.oelib.renderer.FluidRef;
import cc.dorvivel.oelib.renderer.FluidRenderAttributes;
import cc.dorvivel.oelib.renderer.FluidRenderers;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FluidRenderersJobsTest {
    private static final ResourceLocation WATER = new ResourceLocation("minecraft:block/water_still");

    /**
     * Runs before every test, so the atlas holds WATER and nothing else; the "missing sprite" case
     * depends on lava_still never being stitched.
     */
    @BeforeEach
    void stitchBlockAtlas() {
        Minecraft.m_91087_().atlas(InventoryMenu.f_39692_).stitch(List.of(WATER));
    }

    @Test
    void o7_spriteAndTintThroughResolveDefaultAttributes() {
        FluidRenderAttributes attributes = FluidRenderers.resolve(FluidRef.of(new Fluid(WATER, 0xFF3F76E4)));
        // assertSame, not assertEquals: the attributes must carry the very object that
        // m_91258_(InventoryMenu.f_39692_).apply(WATER) returns.
        assertSame(Minecraft.m_91087_().m_91258_(InventoryMenu.f_39692_).apply(WATER), attributes.sprite());
        assertEquals(0xFF3F76E4, attributes.tint());
    }

    @Test
    void o7_nothingToDrawGivesNull() {
        // Five inputs: a null ref, a ref to a null fluid, Fluids.f_76191_, a fluid with no still
        // texture, and a texture absent from the atlas.
        assertNull(FluidRenderers.resolve(null));
        assertNull(FluidRenderers.resolve(FluidRef.of(null)));
        assertNull(FluidRenderers.resolve(FluidRef.of(Fluids.f_76191_)));
        assertNull(FluidRenderers.resolve(FluidRef.of(new Fluid(null, -1))), "no still texture");
        assertNull(FluidRenderers.resolve(FluidRef.of(new Fluid(new ResourceLocation("block/lava_still"), -1))), "missing sprite");
    }
}
