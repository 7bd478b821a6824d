// Stand-in for ML Kit's component registry (MlKitContext), which no registry here serves: hands
// out one instance of each component class asked for.
package components;

import java.util.HashMap;
import java.util.Map;

public final class MlComponentRegistry {
    private static final MlComponentRegistry INSTANCE = new MlComponentRegistry();
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static MlComponentRegistry getInstance() {
        return INSTANCE;
    }

    /** The registry's instance of [type], made (with its no-argument constructor) on first request. */
    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
