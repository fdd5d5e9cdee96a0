package cc.dorvivel.oelib.event.fabric;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/** Fired after each data type's reload, with the numbers of entries kept and refused. */
@FunctionalInterface
public interface DataReloadEvent {
    Event<DataReloadEvent> EVENT = EventFactory.createArrayBacked(DataReloadEvent.class, listeners -> (type, success, failed) -> {
        for (DataReloadEvent listener : listeners) listener.onDataReload(type, success, failed);
    });

    void onDataReload(Class<?> type, int success, int failed);
}
