/*
 * Gives old callers a per-type data manager by wrapping the manager of the same name in the newer
 * data package for a class. The static register and get calls obtain that newer manager and pass
 * it through wrap, which keeps one wrapper per class in a shared concurrent map. The instance
 * methods forward their arguments and results to the wrapped manager unchanged. getCurrentServer
 * is the one member that goes to Platform instead.
 */
package cc.dorvivel.oelib.fabric.data;

import cc.dorvivel.oelib.data.api.DataValidator;
import cc.dorvivel.oelib.platform.Platform;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Deprecated wrapper that forwards every call to cc.dorvivel.oelib.data.fabric.DataManager for the
 * same type.
 */
@Deprecated(since = "0.3.0")
public class DataManager<T> {
    /**
     * Every instance method forwards here, so this wrapper holds none of the data, cache or sync
     * state itself.
     */
    private final cc.dorvivel.oelib.data.fabric.DataManager<T> delegate;

    /**
     * Keyed by the requested class, so repeated register or get calls for one type return the same
     * wrapper while the underlying manager stays the same.
     */
    private static final Map<Class<?>, DataManager<?>> WRAPPERS = new ConcurrentHashMap<>();

    private DataManager(cc.dorvivel.oelib.data.fabric.DataManager<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    private static <T> DataManager<T> wrap(Class<T> type, cc.dorvivel.oelib.data.fabric.DataManager<T> delegate) {
        // A null lookup result is returned as null without touching the map, so no wrapper is ever
        // cached for it.
        if (delegate == null) return null;
        // compute runs atomically per key and compares managers by identity. If a later call
        // yields a different manager instance for the class, a fresh wrapper replaces the cached
        // one. The cast is unchecked because map values are wildcard-typed, and the class key ties
        // the wrapper to T.
        return (DataManager<T>) WRAPPERS.compute(type, (key, previous) ->
                previous == null || previous.delegate != delegate ? new DataManager<>(delegate) : previous);
    }

    @Deprecated(since = "0.3.0")
    public static <T> DataManager<T> register(Class<T> type) {
        return wrap(type, cc.dorvivel.oelib.data.fabric.DataManager.register(type));
    }

    @Deprecated(since = "0.3.0")
    public static <T> DataManager<T> get(Class<T> type) {
        return wrap(type, cc.dorvivel.oelib.data.fabric.DataManager.get(type));
    }

    @Deprecated(since = "0.3.0")
    public static <T> void registerNamespace(Class<T> type, String namespace) {
        cc.dorvivel.oelib.data.fabric.DataManager.registerNamespace(type, namespace);
    }

    @Deprecated(since = "0.3.0")
    public static <T> void registerNamespaceValidator(Class<T> type, String namespace, Class<? extends DataValidator<?>> validator) {
        cc.dorvivel.oelib.data.fabric.DataManager.registerNamespaceValidator(type, namespace, validator);
    }

    @Deprecated(since = "0.3.0")
    public Map<Identifier, T> getAllData() {
        return delegate.getAllData();
    }

    @Deprecated(since = "0.3.0")
    public T getData(Identifier id) {
        return delegate.getData(id);
    }

    @Deprecated(since = "0.3.0")
    public List<T> getDataList() {
        return delegate.getDataList();
    }

    @Deprecated(since = "0.3.0")
    public Set<T> getCachedData(String key) {
        return delegate.getCachedData(key);
    }

    @Deprecated(since = "0.3.0")
    public void addToCache(String key, T value) {
        delegate.addToCache(key, value);
    }

    @Deprecated(since = "0.3.0")
    public void clearCache() {
        delegate.clearCache();
    }

    @Deprecated(since = "0.3.0")
    public void updateClientData(Map<Identifier, T> data) {
        delegate.updateClientData(data);
    }

    @Deprecated(since = "0.3.0")
    public void syncToPlayer(ServerPlayer player) {
        delegate.syncToPlayer(player);
    }

    @Deprecated(since = "0.3.0")
    public static MinecraftServer getCurrentServer() {
        // Reads the server from Platform rather than from any wrapped manager, so it works without
        // a registered type.
        return Platform.getCurrentServer();
    }
}
