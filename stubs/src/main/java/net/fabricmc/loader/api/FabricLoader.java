// Stand-in for the Fabric loader (no registry serves Fabric): the mods are the fabric.mod.json files
// at the roots of the class path.
package net.fabricmc.loader.api;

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
                    entrypoints.add(type.cast(cls.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }

    @SuppressWarnings("unchecked")
    private void readMod(String json) {
        Map<String, Object> mod = (Map<String, Object>) new Json(json).value();
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        Object declared = mod.getOrDefault("entrypoints", Map.of());
        ((Map<String, Object>) declared).forEach((key, names) -> entrypoints.put(key, (List<String>) names));
        mods.put((String) mod.get("id"), entrypoints);
    }

    /** The loader's own small JSON reader: objects, arrays, strings, numbers, true/false/null. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            char c = next();
            switch (c) {
                case '{' -> {
                    Map<String, Object> map = new LinkedHashMap<>();
                    if (peek() == '}') { i++; return map; }
                    do {
                        if (next() != '"') throw error();
                        String key = string();
                        if (next() != ':') throw error();
                        map.put(key, value());
                    } while (next() == ',');
                    if (s.charAt(i - 1) != '}') throw error();
                    return map;
                }
                case '[' -> {
                    List<Object> list = new ArrayList<>();
                    if (peek() == ']') { i++; return list; }
                    do list.add(value()); while (next() == ',');
                    if (s.charAt(i - 1) != ']') throw error();
                    return list;
                }
                case '"' -> {
                    return string();
                }
                default -> {
                    int start = i - 1;
                    while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
                    String word = s.substring(start, i);
                    return switch (word) {
                        case "true" -> true;
                        case "false" -> false;
                        case "null" -> null;
                        default -> Double.parseDouble(word);
                    };
                }
            }
        }

        /** The rest of a string whose opening quote was read. */
        private String string() {
            StringBuilder out = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { out.append(c); continue; }
                c = s.charAt(i++);
                switch (c) {
                    case 'n' -> out.append('\n');
                    case 't' -> out.append('\t');
                    case 'r' -> out.append('\r');
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'u' -> { out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> out.append(c);
                }
            }
            return out.toString();
        }

        private char next() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i++);
        }

        private char peek() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        private IllegalStateException error() {
            return new IllegalStateException("malformed fabric.mod.json at " + i);
        }
    }
}
