// Stand-in for Minecraft's data pack resource (no registry serves Minecraft).
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** One file of a data pack. */
public final class Resource {
    private final Path file;

    Resource(Path file) {
        this.file = file;
    }

    /** Opens the file as UTF-8 text. */
    public BufferedReader openAsReader() throws IOException {
        return Files.newBufferedReader(file);
    }
}
