/*
 * Forge mod entry point; its constructor runs the shared renderer setup when loaded.
 */
package cc.dorvivel.oelib.renderer.forge;

import cc.dorvivel.oelib.renderer.OELibRenderer;

import net.minecraftforge.fml.common.Mod;

@Mod("oelib_renderer")
public class OELibRendererForge {
    public OELibRendererForge() {
        OELibRenderer.init();
    }
}
