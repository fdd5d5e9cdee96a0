/*
 * Checks two client jobs of oelib_bless through the loader: running every client entrypoint must
 * leave a static render pipeline at oelib_bless:pipeline/toast, and the first modmenu entrypoint's
 * factory must open a ConfigScreen for oelib_bless over a parent screen that closing restores. The
 * second test relies on the global current screen that Screen.setScreen and Screen.getScreen
 * share.
 */
package cc.dorvivel.oelib.bless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import cc.dorvivel.oelib.config.ui.screen.ConfigScreen;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.Test;

class BlessJobsTest {
    /**
     * Used only as a distinct parent instance, so the close check can compare by identity.
     */
    private static final class ModsScreen extends Screen {
    }

    @Test
    void o1_clientStartRegistersToastPipelines() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);

        List<Identifier> locations = RenderPipelines.getStaticPipelines().stream().map(RenderPipeline::getLocation).toList();
        // The message supplier lists the registered locations only when the check fails.
        assertTrue(locations.contains(Identifier.of("oelib_bless", "pipeline/toast")), locations::toString);
    }

    @Test
    void o2_modMenuFactoryOpensConfigScreenOverParentAndCloseReturns() {
        // getFirst throws when the loader lists no modmenu entrypoint.
        List<ModMenuApi> apis = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class);
        Screen parent = new ModsScreen();
        Screen.setScreen(parent);

        Screen.setScreen(apis.getFirst().getModConfigScreenFactory().create(parent));
        ConfigScreen config = assertInstanceOf(ConfigScreen.class, Screen.getScreen());
        assertEquals("oelib_bless", config.getModId());

        config.onClose();
        // assertSame, because closing must bring back the very parent that was passed to create.
        assertSame(parent, Screen.getScreen());
    }
}
