// Stand-in for Fabric API's event factory (no registry serves Fabric).
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.Identifier;

public final class EventFactory {
    private EventFactory() {
    }

    /**
     * An event whose invoker is built by {@code invokerFactory} from the array of listeners in
     * phase order (listeners of one phase in registration order).
     */
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new ArrayBacked<>(type, invokerFactory);
    }

    private static final class ArrayBacked<T> extends Event<T> {
        private final Class<? super T> type;
        private final Function<T[], T> invokerFactory;
        /** Listeners by phase; key order is the order phases were first named. */
        private final Map<Identifier, List<T>> phases = new LinkedHashMap<>();
        /** Phase -> phases that must run after it. */
        private final Map<Identifier, Set<Identifier>> after = new HashMap<>();

        ArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
            this.type = type;
            this.invokerFactory = invokerFactory;
            phases.put(DEFAULT_PHASE, new ArrayList<>());
            rebuild();
        }

        @Override
        public void register(T listener) {
            register(DEFAULT_PHASE, listener);
        }

        @Override
        public synchronized void register(Identifier phase, T listener) {
            Objects.requireNonNull(phase, "phase");
            Objects.requireNonNull(listener, "listener");
            phases.computeIfAbsent(phase, p -> new ArrayList<>()).add(listener);
            rebuild();
        }

        @Override
        public synchronized void addPhaseOrdering(Identifier first, Identifier second) {
            if (first.equals(second)) throw new IllegalArgumentException("a phase cannot run before itself: " + first);
            phases.computeIfAbsent(first, p -> new ArrayList<>());
            phases.computeIfAbsent(second, p -> new ArrayList<>());
            after.computeIfAbsent(first, p -> new LinkedHashSet<>()).add(second);
            rebuild();
        }

        /** Orders phases so each follows the phases set before it; phases in a cycle keep naming order. */
        private List<Identifier> sortedPhases() {
            Map<Identifier, Integer> before = new HashMap<>();
            phases.keySet().forEach(p -> before.put(p, 0));
            after.values().forEach(next -> next.forEach(p -> before.merge(p, 1, Integer::sum)));
            List<Identifier> sorted = new ArrayList<>();
            Set<Identifier> left = new LinkedHashSet<>(phases.keySet());
            while (!left.isEmpty()) {
                Identifier ready = left.stream().filter(p -> before.get(p) <= 0).findFirst().orElse(left.iterator().next());
                left.remove(ready);
                sorted.add(ready);
                for (Identifier p : after.getOrDefault(ready, Set.of())) before.merge(p, -1, Integer::sum);
            }
            return sorted;
        }

        @SuppressWarnings("unchecked")
        private void rebuild() {
            List<T> all = new ArrayList<>();
            sortedPhases().forEach(p -> all.addAll(phases.get(p)));
            invoker = invokerFactory.apply(all.toArray((T[]) Array.newInstance(type, 0)));
        }
    }
}
