/*
 * Keeps an older reload-listener interface that extends the newer one, so any listener written
 * against it is also a listener of the newer event. Its EVENT object sends listener registration,
 * phase registration and phase ordering straight to the newer EVENT. Its invoker looks up the
 * newer event's invoker on every call. Listeners added through either entry therefore end up in
 * one listener list.
 */
package cc.dorvivel.oelib.fabric.event;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.Identifier;

/**
 * 兼容入口：新代码请使用 {@link cc.dorvivel.oelib.event.fabric.DataReloadEvent}。
 */
@Deprecated(since = "0.3.0")
public interface DataReloadEvent extends cc.dorvivel.oelib.event.fabric.DataReloadEvent {
    /**
     * 兼容事件桥。
     *
     * <p>注册与阶段排序都转发给 {@code cc.dorvivel.oelib.event.fabric.DataReloadEvent.EVENT}，
     * invoker 则把调用转发给新底层事件的 invoker。
     */
    @Deprecated(since = "0.3.0")
    Event<DataReloadEvent> EVENT = new Event<>() {
        {
            // 把旧入口事件重新转发给新底层事件。
            invoker = (type, success, failed) -> cc.dorvivel.oelib.event.fabric.DataReloadEvent.EVENT.invoker()
                    .onDataReload(type, success, failed);
        }

        @Override
        public void register(DataReloadEvent listener) {
            // This is accepted because the old listener type extends the newer interface, so it
            // joins the newer event's list directly.
            cc.dorvivel.oelib.event.fabric.DataReloadEvent.EVENT.register(listener);
        }

        @Override
        public void register(Identifier phase, DataReloadEvent listener) {
            // Phase names go to the newer event, so a phase named here matches a phase with the
            // same name registered there.
            cc.dorvivel.oelib.event.fabric.DataReloadEvent.EVENT.register(phase, listener);
        }

        @Override
        public void addPhaseOrdering(Identifier first, Identifier second) {
            // Ordering is recorded only on the newer event, so it also orders phases that were
            // registered through the newer entry.
            cc.dorvivel.oelib.event.fabric.DataReloadEvent.EVENT.addPhaseOrdering(first, second);
        }
    };

    /**
     * 外部仍然可以这样监听：
     *
     * <pre>{@code
     * DataReloadEvent.EVENT.register((type, success, failed) -> {
     *     ...
     * });
     * }</pre>
     *
     * 上面这句实际注册到的是新的底层事件。
     */
    @Override
    @Deprecated(since = "0.3.0")
    void onDataReload(Class<?> type, int success, int failed);
}
