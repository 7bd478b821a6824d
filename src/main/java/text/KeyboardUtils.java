package text;

import app.kit.Kit;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** [name] without its extension. */
    public static String stripExtension(String name) {
        return Kit.stripExtension(name);
    }
}
