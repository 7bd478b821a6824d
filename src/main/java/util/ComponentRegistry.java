/*
 * Keeps one shared instance per class, built by reflection the first time get asks for it and
 * returned from the map on later requests.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's shared components, one of each type, made on first request with the type's no-argument
 * constructor.
 */
public final class ComponentRegistry {

    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking for the same type at once build it only once.
     */
    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A failed construction caches nothing, so a later call tries again.
                throw new IllegalStateException("No component of type " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
