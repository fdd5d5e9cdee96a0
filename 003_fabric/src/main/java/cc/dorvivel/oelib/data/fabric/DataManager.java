package cc.dorvivel.oelib.data.fabric;

import cc.dorvivel.oelib.data.api.DataValidator;
import cc.dorvivel.oelib.event.fabric.DataReloadEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * The loaded data of one type. Entries are the JSON files {@code data/<namespace>/<folder>/<path>.json}
 * of the data packs, for each registered namespace, where {@code folder} is the type's simple name in
 * snake case; an entry's id is {@code namespace:path}.
 */
public final class DataManager<T> {
    /** The channel that carries synced data to clients. */
    public static final Identifier SYNC_CHANNEL = Identifier.of("oelib", "data_sync");

    private static final System.Logger LOG = System.getLogger(DataManager.class.getName());
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, DataManager<?>> MANAGERS = new ConcurrentHashMap<>();

    private final Class<T> type;
    private final String folder;
    private final Set<String> namespaces = new CopyOnWriteArraySet<>();
    private final Map<String, DataValidator<T>> validators = new ConcurrentHashMap<>();
    private volatile Map<Identifier, T> data = Map.of();
    private final Map<String, Set<T>> cache = new ConcurrentHashMap<>();

    private DataManager(Class<T> type) {
        this.type = type;
        this.folder = type.getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.ROOT);
    }

    /** The manager of {@code type}, created on the first call. */
    @SuppressWarnings("unchecked")
    public static <T> DataManager<T> register(Class<T> type) {
        Objects.requireNonNull(type, "type");
        return (DataManager<T>) MANAGERS.computeIfAbsent(type, t -> new DataManager<>(type));
    }

    /** The manager of {@code type}, or null when the type was never registered. */
    @SuppressWarnings("unchecked")
    public static <T> DataManager<T> get(Class<T> type) {
        return (DataManager<T>) MANAGERS.get(type);
    }

    /** Reads {@code type}'s entries from {@code namespace} on each reload. */
    public static <T> void registerNamespace(Class<T> type, String namespace) {
        require(type).namespaces.add(Objects.requireNonNull(namespace, "namespace"));
    }

    /** Checks {@code type}'s entries from {@code namespace} with a new instance of {@code validator}. */
    @SuppressWarnings("unchecked")
    public static <T> void registerNamespaceValidator(Class<T> type, String namespace, Class<? extends DataValidator<?>> validator) {
        DataManager<T> manager = require(type);
        try {
            manager.validators.put(Objects.requireNonNull(namespace, "namespace"),
                    (DataValidator<T>) validator.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create validator " + validator.getName(), e);
        }
    }

    private static <T> DataManager<T> require(Class<T> type) {
        DataManager<T> manager = get(type);
        if (manager == null) throw new IllegalStateException("data type not registered: " + type.getName());
        return manager;
    }

    /** Reloads every registered type from the server's data packs. */
    public static void reloadAll(ResourceManager resources) {
        MANAGERS.values().forEach(manager -> manager.reload(resources));
    }

    /** Sends every registered type's data to the player's client. */
    public static void syncAllToPlayer(ServerPlayer player) {
        MANAGERS.values().forEach(manager -> manager.syncToPlayer(player));
    }

    /** Reads this type's entries, keeps those that parse and pass their namespace's validator, and fires {@link DataReloadEvent}. */
    public void reload(ResourceManager resources) {
        Map<Identifier, T> loaded = new LinkedHashMap<>();
        int failed = 0;
        Map<Identifier, Resource> files = resources.listResources(folder,
                id -> namespaces.contains(id.getNamespace()) && id.getPath().endsWith(".json"));
        for (Map.Entry<Identifier, Resource> file : files.entrySet()) {
            String path = file.getKey().getPath();
            Identifier id = Identifier.of(file.getKey().getNamespace(), path.substring(folder.length() + 1, path.length() - 5));
            try (Reader reader = file.getValue().openAsReader()) {
                T value = GSON.fromJson(reader, type);
                DataValidator<T> validator = validators.get(id.getNamespace());
                if (value != null && (validator == null || validator.validate(id, value))) {
                    loaded.put(id, value);
                    continue;
                }
                LOG.log(System.Logger.Level.WARNING, "refused {0} entry {1}", type.getSimpleName(), id);
            } catch (IOException | RuntimeException e) {
                LOG.log(System.Logger.Level.WARNING, "cannot load {0} entry {1}: {2}", type.getSimpleName(), id, e.toString());
            }
            failed++;
        }
        data = Collections.unmodifiableMap(loaded);
        DataReloadEvent.EVENT.invoker().onDataReload(type, loaded.size(), failed);
    }

    public Map<Identifier, T> getAllData() {
        return data;
    }

    public T getData(Identifier id) {
        return data.get(id);
    }

    public List<T> getDataList() {
        return List.copyOf(data.values());
    }

    /** The values cached under {@code key}; empty when none. */
    public Set<T> getCachedData(String key) {
        Set<T> values = cache.get(key);
        return values == null ? Set.of() : Collections.unmodifiableSet(values);
    }

    public void addToCache(String key, T value) {
        cache.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet()).add(value);
    }

    public void clearCache() {
        cache.clear();
    }

    /** On the client: replaces the data with what the server synced. */
    public void updateClientData(Map<Identifier, T> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** Sends this type's data to the player's client, which applies it through {@link #receiveSync}. */
    public void syncToPlayer(ServerPlayer player) {
        JsonObject entries = new JsonObject();
        data.forEach((id, value) -> entries.add(id.toString(), GSON.toJsonTree(value, type)));
        JsonObject payload = new JsonObject();
        payload.addProperty("type", type.getName());
        payload.add("data", entries);
        ServerPlayNetworking.send(player, SYNC_CHANNEL, payload.toString());
    }

    /** On the client: applies a payload of {@link #syncToPlayer} to the manager of its type. */
    public static void receiveSync(String payload) {
        JsonObject json = JsonParser.parseString(payload).getAsJsonObject();
        String typeName = json.get("type").getAsString();
        MANAGERS.values().stream().filter(m -> m.type.getName().equals(typeName)).findFirst()
                .ifPresent(manager -> manager.receive(json.getAsJsonObject("data")));
    }

    private void receive(JsonObject entries) {
        Map<Identifier, T> received = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
            received.put(Identifier.parse(entry.getKey()), GSON.fromJson(entry.getValue(), type));
        }
        updateClientData(received);
    }
}
