package common;

import java.util.UUID;

/**
 * Small view and text helpers of this part under one name: the soft keyboard, haptics, names
 * made from paths, and a few flags the screens share; the workings are in app.kit.Kit.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * The folder of the file drafts' project list (config.json): "project" in the app's files
     * folder, the parent of BaseDraft's history folder.
     */
    public static String getConfigDir() {
        return coil.request.p_2.c().getFilesDir().getPath() + java.io.File.separator + "project";
    }

    /** A new unique id (a random UUID). */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
