package cc.dorvivel.oelib.bless.example;

import cc.dorvivel.oelib.config.ui.screen.ConfigScreen;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;

/**
 * Plays the host for oelib_bless: the loader reads fabric.mod.json and runs the client entrypoints,
 * then Mod Menu asks the modmenu entrypoint for its factory, opens the config screen over its own
 * screen and closes it again.
 */
public final class HostExample {
    /** Mod Menu's list of mods, the screen the config screen is opened from. */
    private static final class ModsScreen extends Screen {
        @Override
        public String toString() {
            return "ModsScreen";
        }
    }

    private HostExample() {
    }

    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        System.out.println("oelib_bless loaded: " + loader.isModLoaded("oelib_bless"));

        for (ClientModInitializer entry : loader.getEntrypoints("client", ClientModInitializer.class)) {
            System.out.println("client start: " + entry.getClass().getName());
            entry.onInitializeClient();
        }
        for (RenderPipeline pipeline : RenderPipelines.getStaticPipelines()) {
            System.out.println("pipeline " + pipeline.getLocation() + " vertex " + pipeline.getVertexShader()
                    + " fragment " + pipeline.getFragmentShader());
        }

        Screen modsScreen = new ModsScreen();
        Screen.setScreen(modsScreen);
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            ConfigScreenFactory<? extends Screen> factory = api.getModConfigScreenFactory();
            Screen.setScreen(factory.create(modsScreen));
            if (Screen.getScreen() instanceof ConfigScreen config) {
                System.out.println("opened: config screen of " + config.getModId());
            }
            Screen.getScreen().onClose();
            System.out.println("after close: " + Screen.getScreen());
        }
    }
}
