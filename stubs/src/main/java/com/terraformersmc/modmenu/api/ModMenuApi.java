// Stand-in for Mod Menu's entrypoint interface (no registry serves Mod Menu).
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

/** Entrypoint ("modmenu" in fabric.mod.json) that Mod Menu asks for a mod's config screen. */
public interface ModMenuApi {
    ConfigScreenFactory<? extends Screen> getModConfigScreenFactory();
}
