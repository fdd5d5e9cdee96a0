package cc.dorvivel.oelib.config.ui.screen;

import java.util.Objects;

import net.minecraft.client.gui.screens.Screen;

/** The config screen of one mod, opened over {@code parent}; closing it shows the parent again. */
public class ConfigScreen extends Screen {
    private final Screen parent;
    private final String modId;

    public ConfigScreen(Screen parent, String modId) {
        this.parent = parent;
        this.modId = Objects.requireNonNull(modId, "modId");
    }

    /** The mod whose config this screen shows. */
    public String getModId() {
        return modId;
    }

    @Override
    public void onClose() {
        setScreen(parent);
    }
}
