// Stand-in for Minecraft's Fluids (Mojang name, Forge's member names; no registry serves Minecraft).
package net.minecraft.world.level.material;

public final class Fluids {
    /** The empty fluid: nothing to draw, no still texture. */
    public static final Fluid f_76191_ = new Fluid(null, -1);

    private Fluids() {
    }
}
