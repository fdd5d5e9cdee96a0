/*
 * Connects this mod to Mod Menu, whose ModMenuApi hook supplies the factory that builds the config
 * screen for the id oelib_bless.
 */
package cc.dorvivel.oelib.bless.fabric.compat.modmenu;

import cc.dorvivel.oelib.config.ui.screen.ConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.screens.Screen;

public class OELibBlessModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<? extends Screen> getModConfigScreenFactory() {
        // Each call builds a new ConfigScreen, passing the screen to return to as parent.
        return parent -> new ConfigScreen(parent, "oelib_bless");
    }
}
