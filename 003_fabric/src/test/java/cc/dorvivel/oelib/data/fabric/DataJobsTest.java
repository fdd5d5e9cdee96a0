/*
 * Exercises DataManager and DataReloadEvent through the mod's own lifecycle listeners. It also
 * checks that the legacy classes under cc.dorvivel.oelib.fabric.data and
 * cc.dorvivel.oelib.fabric.event reach the same managers, server and listeners. Entrypoints start
 * once for the class. Managers are static, so a type's namespaces and validators carry over
 * between tests, while each test writes its packs into its own fresh temporary folder.
 */
package cc.dorvivel.oelib.data.fabric;

import static org.junit.jupiter.api.Assertions.*;

import cc.dorvivel.oelib.data.api.DataValidator;
import cc.dorvivel.oelib.platform.Platform;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** O4 data manager, O5 data reload event, through the mod's entrypoints as the loader starts them. */
@SuppressWarnings("deprecation")
class DataJobsTest {
    /**
     * Folder names come from the simple names: Gem reads from gem, Rune from rune.
     */
    record Gem(String name, int value) {}
    record Rune(String name) {}
    /**
     * Ore is never registered anywhere in this class.
     */
    record Ore(String name) {}

    public static final class PositiveGems implements DataValidator<Gem> {
        @Override
        public boolean validate(Identifier id, Gem gem) {
            return gem.value() > 0;
        }
    }

    /**
     * JUnit makes a new folder for each test method.
     */
    @TempDir Path packs;

    @BeforeAll
    static void loadMod() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        // Runs once for the class; running the entrypoints again would register their listeners a
        // second time.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    void write(String path, String json) throws IOException {
        Path file = packs.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
    }

    @Test
    void o4_reloadQueriesCacheSyncAndLegacyForwarding() throws IOException {
        write("a/data/gems/gem/ruby.json", "{\"name\":\"Ruby\",\"value\":5}");
        // With folder gem, the path gem/deep/opal.json loses the gem/ prefix and the .json suffix,
        // giving id gems:deep/opal.
        write("a/data/gems/gem/deep/opal.json", "{\"name\":\"Opal\",\"value\":2}");
        // Namespace other is never registered for Gem, so reload does not list this file.
        write("a/data/other/gem/skipped.json", "{\"name\":\"Skipped\",\"value\":1}");
        write("b/data/gems/gem/ruby.json", "{\"name\":\"Ruby\",\"value\":7}"); // later pack wins

        var legacy = cc.dorvivel.oelib.fabric.data.DataManager.register(Gem.class);
        assertSame(legacy, cc.dorvivel.oelib.fabric.data.DataManager.get(Gem.class));
        cc.dorvivel.oelib.fabric.data.DataManager.registerNamespace(Gem.class, "gems");
        cc.dorvivel.oelib.fabric.data.DataManager.registerNamespaceValidator(Gem.class, "gems", PositiveGems.class);

        MinecraftServer server = new MinecraftServer(packs);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        // The legacy getCurrentServer reports the server that Platform recorded at start.
        assertSame(server, cc.dorvivel.oelib.fabric.data.DataManager.getCurrentServer());

        // The namespace and validator registered through the legacy class apply to this manager,
        // as the data assertions below prove.
        DataManager<Gem> manager = DataManager.get(Gem.class);
        Gem ruby = new Gem("Ruby", 7);
        Map<Identifier, Gem> expected = Map.of(Identifier.of("gems", "ruby"), ruby, Identifier.of("gems", "deep/opal"), new Gem("Opal", 2));
        // Ruby holds value 7 from pack b, over 5 from pack a.
        assertEquals(expected, manager.getAllData());
        assertEquals(ruby, legacy.getData(Identifier.of("gems", "ruby")));
        // Compared as sets, since the order of getDataList follows the map's.
        assertEquals(Set.copyOf(expected.values()), Set.copyOf(legacy.getDataList()));

        legacy.addToCache("red", ruby);
        // A value cached through the legacy manager is visible here.
        assertEquals(Set.of(ruby), manager.getCachedData("red"));
        legacy.clearCache();
        // A key with nothing cached gives an empty set, not null.
        assertEquals(Set.of(), legacy.getCachedData("red"));

        // Client and server share this process: the synced copy replaces the data with equal content.
        Map<Identifier, Gem> before = manager.getAllData();
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerPlayer(), server); // syncs on join
        // receive builds a fresh map through updateClientData, so the instance changes even though
        // the content is equal.
        assertNotSame(before, manager.getAllData());
        assertEquals(expected, manager.getAllData());
        legacy.updateClientData(Map.of(Identifier.of("gems", "jet"), new Gem("Jet", 1)));
        // updateClientData replaces the map whole; the earlier entries are gone.
        assertEquals(Set.of(Identifier.of("gems", "jet")), manager.getAllData().keySet());

        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        assertNull(Platform.getCurrentServer());
    }

    @Test
    void o5_newAndLegacyListenersInPhaseOrder() throws IOException {
        write("r/data/runes/rune/fire.json", "{\"name\":\"Fire\"}");
        DataManager.register(Rune.class);
        DataManager.registerNamespace(Rune.class, "runes");
        List<String> calls = new ArrayList<>();
        Identifier early = Identifier.of("test", "early"), late = Identifier.of("test", "late");
        cc.dorvivel.oelib.event.fabric.DataReloadEvent.EVENT.register(late, (type, ok, failed) -> {
            // Filtering on Rune keeps out the events of other registered types, such as Gem, which
            // reload at the same time.
            if (type == Rune.class) calls.add("new-late " + ok + "/" + failed);
        });
        cc.dorvivel.oelib.fabric.event.DataReloadEvent.EVENT.register((type, ok, failed) -> {
            if (type == Rune.class) calls.add("legacy-default");
        });
        cc.dorvivel.oelib.fabric.event.DataReloadEvent.EVENT.register(early, (type, ok, failed) -> {
            if (type == Rune.class) calls.add("legacy-early");
        });
        // These two orderings put early before the default phase and the default phase before
        // late.
        cc.dorvivel.oelib.fabric.event.DataReloadEvent.EVENT.addPhaseOrdering(Event.DEFAULT_PHASE, late);
        cc.dorvivel.oelib.fabric.event.DataReloadEvent.EVENT.addPhaseOrdering(early, Event.DEFAULT_PHASE);

        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(new MinecraftServer(packs), true);
        // The expected order mixes new and legacy listeners by phase, so both events share one set
        // of phases. 1/0 means fire.json was kept and nothing was refused.
        assertEquals(List.of("legacy-early", "legacy-default", "new-late 1/0"), calls);

        calls.clear();
        // The legacy invoker reaches the new listener too, with the counts passed through
        // unchanged.
        cc.dorvivel.oelib.fabric.event.DataReloadEvent.EVENT.invoker().onDataReload(Rune.class, 3, 4);
        assertEquals(List.of("legacy-early", "legacy-default", "new-late 3/4"), calls);
    }

    @Test
    void malformedAndRefusedEntriesCountAsFailed() throws IOException {
        // Truncated JSON makes Gson throw; reload catches it and counts a failure.
        write("m/data/bad/gem/broken.json", "{\"name\": ");
        // Parses, but PositiveGems refuses value 0.
        write("m/data/bad/gem/worthless.json", "{\"name\":\"Glass\",\"value\":0}");
        write("m/data/bad/gem/jade.json", "{\"name\":\"Jade\",\"value\":3}");
        DataManager<Gem> manager = DataManager.register(Gem.class);
        DataManager.registerNamespace(Gem.class, "bad");
        DataManager.registerNamespaceValidator(Gem.class, "bad", PositiveGems.class);
        // An array, because the listener lambda cannot assign a local variable.
        int[] counts = new int[2];
        cc.dorvivel.oelib.event.fabric.DataReloadEvent.EVENT.register((type, ok, failed) -> {
            if (type == Gem.class) { counts[0] = ok; counts[1] = failed; }
        });

        // Calling reload directly skips the lifecycle events but still fires DataReloadEvent.
        manager.reload(new MinecraftServer(packs).getResourceManager());
        // One kept (jade), two failed (broken and worthless).
        assertArrayEquals(new int[] {1, 2}, counts);
        assertEquals(new Gem("Jade", 3), manager.getData(Identifier.of("bad", "jade")));
        assertNull(manager.getData(Identifier.of("bad", "worthless")));
    }

    @Test
    void typeNeverRegistered() {
        assertNull(DataManager.get(Ore.class));
        assertNull(cc.dorvivel.oelib.fabric.data.DataManager.get(Ore.class));
        // registerNamespace goes through require, which throws for an unregistered type.
        assertThrows(IllegalStateException.class, () -> DataManager.registerNamespace(Ore.class, "ores"));
    }
}
