/*
 * Drives one server life by hand with a single data type: Gem entries in namespace example,
 * checked by PositiveGems. The entrypoints run first so the lifecycle listeners exist. The type,
 * namespace and validator are registered before the server starts, since the start triggers the
 * first reload and reload only reads registered namespaces. Invoking the lifecycle events directly
 * then runs those listeners in order: start, data reload, player join, stop.
 */
package cc.dorvivel.oelib.fabric.example;

import cc.dorvivel.oelib.data.api.DataValidator;
import cc.dorvivel.oelib.data.fabric.DataManager;
import cc.dorvivel.oelib.event.fabric.DataReloadEvent;
import cc.dorvivel.oelib.platform.Platform;
import java.nio.file.Path;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Plays the Fabric host for this part: starts the entrypoints that fabric.mod.json names, then a
 * server on the data packs in the folder given as argument, a data reload and a joining player.
 * A mod using oelib is played by one data type, {@link Gem}, in namespace {@code example}.
 */
public final class HostExample {
    /**
     * Gson fills the components from the JSON keys name and value of each entry file.
     */
    public record Gem(String name, int value) {}

    public static final class PositiveGems implements DataValidator<Gem> {
        @Override
        public boolean validate(Identifier id, Gem gem) {
            // An entry with value 0 or below is refused and counted as failed.
            return gem.value() > 0;
        }
    }

    public static void main(String[] args) {
        if (args.length != 1) {
            System.out.println("usage: HostExample <folder of data packs>, e.g. 003_fabric/example-data");
            return;
        }
        Path datapacks = Path.of(args[0]);
        FabricLoader loader = FabricLoader.getInstance(); // reads fabric.mod.json from the class path
        System.out.println("mod oelib loaded: " + loader.isModLoaded("oelib"));
        // The main entrypoints register the lifecycle listeners that the invocations below run.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        DataManager<Gem> gems = DataManager.register(Gem.class);
        // registerNamespace and registerNamespaceValidator throw IllegalStateException unless
        // register ran first for Gem.
        DataManager.registerNamespace(Gem.class, "example");
        DataManager.registerNamespaceValidator(Gem.class, "example", PositiveGems.class);
        DataReloadEvent.EVENT.register((type, success, failed) ->
                System.out.println("reloaded " + type.getSimpleName() + ": " + success + " kept, " + failed + " failed"));

        MinecraftServer server = new MinecraftServer(datapacks);
        System.out.println("server start (data packs in " + datapacks + ")");
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        System.out.println("current server set: " + (Platform.getCurrentServer() == server));
        System.out.println("server data: " + gems.getAllData());

        System.out.println("data reload");
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(server, true);

        System.out.println("player joins");
        // Client and server share this process, so the sync sent on join reaches the receiver that
        // the client entrypoint registered and replaces the data of gems with the parsed copy.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerPlayer(), server);
        System.out.println("client data after sync: " + gems.getAllData());

        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        // SERVER_STOPPED clears the current server, so this prints null.
        System.out.println("server stopped, current server: " + Platform.getCurrentServer());
    }
}
