package cc.dorvivel.oelib.renderer;

/** The shared renderer setup. */
public final class OELibRenderer {
    private OELibRenderer() {
    }

    /**
     * Run by the loader's entry: binds the loader's fluid renderers, so that a part lacking its
     * service fails at start rather than at the first fluid drawn.
     */
    public static void init() {
        FluidRenderers.implementation();
    }
}
