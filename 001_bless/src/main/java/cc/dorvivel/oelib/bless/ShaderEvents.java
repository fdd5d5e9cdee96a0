/*
 * Exposes one registration entry point that delegates to ShaderToastResources.registerPipelines.
 */
package cc.dorvivel.oelib.bless;

public class ShaderEvents {
    public static void register() {
        ShaderToastResources.registerPipelines();
    }
}
