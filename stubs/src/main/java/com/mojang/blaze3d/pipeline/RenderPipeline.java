// Stand-in for Minecraft's render pipeline description (no registry serves Minecraft).
package com.mojang.blaze3d.pipeline;

import java.util.Objects;

import net.minecraft.resources.Identifier;

/** A named pipeline: the vertex and fragment shader it draws with. */
public final class RenderPipeline {
    private final Identifier location;
    private final Identifier vertexShader;
    private final Identifier fragmentShader;

    /**
     * Holds only a location and two shaders; Minecraft's pipeline also carries vertex format, draw
     * mode, blending and depth settings.
     */
    private RenderPipeline(Identifier location, Identifier vertexShader, Identifier fragmentShader) {
        this.location = Objects.requireNonNull(location, "location");
        this.vertexShader = Objects.requireNonNull(vertexShader, "vertexShader");
        this.fragmentShader = Objects.requireNonNull(fragmentShader, "fragmentShader");
    }

    public static Builder builder() {
        return new Builder();
    }

    public Identifier getLocation() {
        return location;
    }

    public Identifier getVertexShader() {
        return vertexShader;
    }

    public Identifier getFragmentShader() {
        return fragmentShader;
    }

    @Override
    public String toString() {
        return "RenderPipeline[" + location + "]";
    }

    public static final class Builder {
        private Identifier location;
        private Identifier vertexShader;
        private Identifier fragmentShader;

        private Builder() {
        }

        public Builder withLocation(Identifier location) {
            this.location = location;
            return this;
        }

        public Builder withVertexShader(Identifier vertexShader) {
            this.vertexShader = vertexShader;
            return this;
        }

        public Builder withFragmentShader(Identifier fragmentShader) {
            this.fragmentShader = fragmentShader;
            return this;
        }

        public RenderPipeline build() {
            return new RenderPipeline(location, vertexShader, fragmentShader);
        }
    }
}
