package cc.dorvivel.oelib.bless;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

/**
 * The toast shader pipeline of oelib_bless; its shaders are assets/oelib_bless/shaders/core/toast.vsh
 * and toast.fsh.
 */
public final class ShaderToastResources {
    private static final String MOD_ID = "oelib_bless";

    public static final RenderPipeline TOAST = RenderPipeline.builder()
            .withLocation(Identifier.of(MOD_ID, "pipeline/toast"))
            .withVertexShader(Identifier.of(MOD_ID, "core/toast"))
            .withFragmentShader(Identifier.of(MOD_ID, "core/toast"))
            .build();

    private ShaderToastResources() {
    }

    /** Registers the toast pipeline with the renderer. */
    public static void registerPipelines() {
        RenderPipelines.register(TOAST);
    }
}
