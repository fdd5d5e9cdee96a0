package cc.dorvivel.oelib.dev.example;

import cc.dorvivel.oelib.platform.Platform;

/** Functions that expressions may call. */
public final class CoreFunctions {
    private CoreFunctions() {
    }

    /** Whether the mod {@code modId} is loaded. */
    public static boolean isModLoaded(String modId) {
        return Platform.isModLoaded(modId);
    }
}
