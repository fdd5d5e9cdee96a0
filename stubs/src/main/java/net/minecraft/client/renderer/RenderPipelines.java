// Stand-in for Minecraft's render pipeline registry (no registry serves Minecraft).
package net.minecraft.client.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.Identifier;

/**
 * The pipelines the renderer knows, by location. Registering one loads its shader sources as the
 * renderer does, from {@code assets/<namespace>/shaders/<path>.vsh} and {@code .fsh} on the class
 * path; a missing source fails the registration.
 */
public final class RenderPipelines {
    private static final Map<Identifier, RenderPipeline> PIPELINES = new ConcurrentHashMap<>();

    private RenderPipelines() {
    }

    public static RenderPipeline register(RenderPipeline pipeline) {
        loadShader(pipeline.getVertexShader(), ".vsh");
        loadShader(pipeline.getFragmentShader(), ".fsh");
        PIPELINES.put(pipeline.getLocation(), pipeline);
        return pipeline;
    }

    public static List<RenderPipeline> getStaticPipelines() {
        return List.copyOf(PIPELINES.values());
    }

    private static byte[] loadShader(Identifier id, String extension) {
        String path = "assets/" + id.getNamespace() + "/shaders/" + id.getPath() + extension;
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing shader " + path);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read shader " + path, e);
        }
    }
}
