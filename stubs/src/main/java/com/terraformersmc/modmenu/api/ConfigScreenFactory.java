// Stand-in for Mod Menu's config screen factory (no registry serves Mod Menu).
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

/** Makes a mod's config screen over {@code parent}, the screen Mod Menu opens it from. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
