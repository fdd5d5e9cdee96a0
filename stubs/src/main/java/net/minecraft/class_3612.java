// Stand-in for Minecraft's Fluids under its intermediary name (no registry serves Minecraft).
package net.minecraft;

import net.minecraft.world.level.material.Fluids;

public final class class_3612 {
    /** The empty fluid, the same object as its Mojang-named field. */
    public static final class_3611 field_15906 = Fluids.f_76191_;

    private class_3612() {
    }
}
