// Stand-in for the Fabric loader (no registry serves Fabric): the mods are the fabric.mod.json files
// at the roots of the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The loaded mods: their ids and the entrypoint classes they declare. */
public final class FabricLoader {
    private static volatile FabricLoader instance;

    /** Mod id -> entrypoint key -> class names, in class path order. */
    private final Map<String, Map<String, List<String>>> mods = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            Enumeration<URL> files = Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                URL url = files.nextElement();
                try (InputStream in = url.openStream()) {
                    readMod(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        if (instance == null) {
            synchronized (FabricLoader.class) {
                if (instance == null) instance = new FabricLoader();
            }
        }
        return instance;
    }

    /**
     * Only ids from class-path fabric.mod.json files count; the real loader also counts built-in
     * mods such as minecraft and java.
     */
    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    /** New instances of the classes the mods declare under entrypoint {@code key}. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (Map<String, List<String>> declared : mods.values()) {
            for (String name : declared.getOrDefault(key, List.of())) {
                try {
                    Class<?> cls = Class.forName(name, true, Thread.currentThread().getContextClassLoader());
                    // A fresh instance per call, from the no-argument constructor only; the real
                    // loader creates each entrypoint once and also takes field and method
                    // references.
                    entrypoints.add(type.cast(cls.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }

    private void readMod(String json) {
        JsonObject mod = JsonParser.parseString(json).getAsJsonObject();
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (mod.has("entrypoints")) {
            mod.getAsJsonObject("entrypoints").entrySet().forEach(e -> entrypoints.put(e.getKey(),
                    e.getValue().getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList()));
        }
        mods.put(mod.get("id").getAsString(), entrypoints);
    }
}
