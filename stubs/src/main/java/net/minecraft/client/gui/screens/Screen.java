// Stand-in for Minecraft's screen base class (no registry serves Minecraft). The game's current
// screen slot is kept here, since no client stand-in shows screens.
package net.minecraft.client.gui.screens;

/** A screen the game shows; one at a time. */
public abstract class Screen {
    private static volatile Screen current;

    protected Screen() {
    }

    /** Shows {@code screen} in place of the current one; null shows none. */
    public static void setScreen(Screen screen) {
        current = screen;
    }

    /** The screen shown now, or null. */
    public static Screen getScreen() {
        return current;
    }

    /** Closes this screen (Escape): the game then shows none. */
    public void onClose() {
        setScreen(null);
    }
}
