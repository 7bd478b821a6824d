package a0;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners a guide hands over when it is shown (GuideSetup.extraListener), kept until the guide
 * that registered them unregisters them. Null is ignored.
 */
public final class ListenerUtils {
    public static final List<Object> registered = new ArrayList<>();

    private ListenerUtils() {
    }

    public static void register(Object listener) {
        if (listener != null && !registered.contains(listener)) {
            registered.add(listener);
        }
    }

    public static void unregister(Object listener) {
        registered.remove(listener);
    }
}
