package storage;

import java.io.File;

/**
 * Where resource downloads are written before they are moved to their own folder: the app's
 * cache folder "download" (made on first use).
 */
public final class StorageDirs {

    private StorageDirs() {
    }

    /**
     * The download folder, or sub (when given) inside it; null when no context is there yet or
     * the folder can't be made. Each set bit of mask makes the matching argument take its default
     * (bit 1: sub = none).
     */
    public static File getDownloadDir(String sub, int mask) {
        String child = (mask & 1) != 0 ? null : sub;
        android.content.Context context = coil.request.p_2.c();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "download");
        if (child != null && !child.isEmpty()) {
            dir = new File(dir, child);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
