// Stand-in for Minecraft's server resource manager (no registry serves Minecraft).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;

/**
 * The resources of the data packs in one folder: each sub-folder is a pack holding
 * {@code data/<namespace>/<path>}. Packs are read in name order; a later pack's file replaces an
 * earlier one with the same id. The folder is read anew on each call.
 */
public final class ResourceManager {
    private final Path datapacks;

    public ResourceManager(Path datapacks) {
        this.datapacks = datapacks;
    }

    /**
     * The files under {@code data/<namespace>/<folder>/} of every pack whose id
     * ({@code namespace:folder/...}) passes {@code filter}.
     */
    public Map<Identifier, Resource> listResources(String folder, Predicate<Identifier> filter) {
        Map<Identifier, Resource> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (Path pack : list(datapacks)) {
            for (Path namespaceDir : list(pack.resolve("data"))) {
                Path root = namespaceDir.resolve(folder);
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile).forEach(file -> {
                        String rel = namespaceDir.relativize(file).toString().replace('\\', '/');
                        Identifier id = Identifier.of(namespaceDir.getFileName().toString(), rel);
                        if (filter.test(id)) found.put(id, new Resource(file));
                    });
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return found;
    }

    private static List<Path> list(Path dir) {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> entries = Files.list(dir)) {
            return entries.filter(Files::isDirectory).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
